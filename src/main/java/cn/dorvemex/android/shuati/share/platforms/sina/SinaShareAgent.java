/*
 * Static helpers that send text, image or web-page messages to Weibo through the caller's
 * IWeiboShareAPI and turn the SDK's response into a toast. Each share method builds a WeiboMessage
 * holding one media object and passes it to sendMessage. sendMessage wraps the message in a
 * SendMessageToWeiboRequest tagged with the current time. The activity serves both as the bitmap
 * source for image shares and as the context the request is sent from.
 */
package cn.dorvemex.android.shuati.share.platforms.sina;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.ImageUtils;
import cn.dorvemex.android.shuati.share.platforms.BitmapNotGetException;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.utils.Utility;

public class SinaShareAgent {
	/**
	 * Only the OK, cancel and fail codes show a toast, and any other errCode is silently ignored.
	 * The fail toast appends the SDK's errMsg.
	 */
	public static void onWeiboResponse(Context context, BaseResponse baseResp) {
		switch (baseResp.errCode) {
		case WBConstants.ErrorCode.ERR_OK:
			Toast.makeText(context, "内容已发送", Toast.LENGTH_SHORT).show();
			break;
		case WBConstants.ErrorCode.ERR_CANCEL:
			Toast.makeText(context, "操作已取消", Toast.LENGTH_SHORT).show();
			break;
		case WBConstants.ErrorCode.ERR_FAIL:
			Toast.makeText(context, "错误:" + baseResp.errMsg, Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
	public static void shareText(Activity activity, IWeiboShareAPI shareApi, String text) {
		sendMessage(shareApi, activity, buildTextMessage(text));
	}
	
	/**
	 * Unlike the other two share methods, this one does not catch an unreadable image.
	 * BitmapNotGetException reaches the caller before any request is sent.
	 */
	public static void shareImage(Activity activity, IWeiboShareAPI shareApi, Uri uri) throws BitmapNotGetException{
		sendMessage(shareApi, activity, buildImageMessage(activity, uri));
	}
	
	public static void shareWeb(Activity activity, IWeiboShareAPI shareApi, String defaultText, String actionUrl) {
		sendMessage(shareApi, activity, buildWebMessage(activity, defaultText, actionUrl));
	}

	
	private static WeiboMessage buildTextMessage(String text) {
		WeiboMessage weiboMessage = new WeiboMessage();
		TextObject textObject = new TextObject();
		textObject.text = text;
		weiboMessage.mediaObject = textObject;
		return weiboMessage;
	}
	
	private static WeiboMessage buildWebMessage(Context context, String defaultText, String actionUrl) {
		WeiboMessage weiboMessage = new WeiboMessage();

		WebpageObject mediaObject = new WebpageObject();

		// identify gets a fresh GUID for each message, so every web share carries its own id.
		mediaObject.identify = Utility.generateGUID();

		mediaObject.actionUrl = actionUrl;
		mediaObject.defaultText = defaultText;
		// The same text fills both the default text and the description.
		mediaObject.description = defaultText;
		mediaObject.title = "刷题有道";
		// The thumbnail is always the app logo drawable, decoded again on each call.
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
		
		mediaObject.setThumbImage(bmp);
		weiboMessage.mediaObject = mediaObject;
		return weiboMessage;
	}
	
	private static WeiboMessage buildImageMessage(Activity activity, Uri uri) throws BitmapNotGetException{
		final ImageObject imageObject = new ImageObject();
		// A null bitmap from ImageUtils means the URI couldn't be read, which aborts the build
		// with BitmapNotGetException.
		final Bitmap imageBitmap = ImageUtils.getBmpFromUri(uri, activity.getContentResolver());
		
		if (imageBitmap != null) {
			imageObject.setImageObject(imageBitmap);	
		} else {
			throw new BitmapNotGetException();
		}
		
		WeiboMessage weiboMessage = new WeiboMessage();
		weiboMessage.mediaObject = imageObject;
		return weiboMessage;
	}
	
	private static void sendMessage(IWeiboShareAPI weiboShareApi,final Activity activity, WeiboMessage weiboMessage) {
		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		// The transaction is the send time in milliseconds, written as a decimal string.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;
		weiboShareApi.sendRequest(activity, request);
	}
}
