/*
 * Builds and sends WeChat share requests for text, images and web pages. getApi creates the IWXAPI
 * for the app id. Each create method wraps one media object in a WXMediaMessage inside a
 * SendMessageToWX.Req aimed at the timeline or a chat session. sendShareReq sends a request and
 * then unregisters the app, and shareImageByUri chains all three steps for an image URI.
 */
package cn.dorvemex.android.shuati.share.platforms.weixin;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import cn.dorvemex.android.shuati.AppPlatformConst;
import cn.dorvemex.android.shuati.share.tools.Util;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeiXin {
	/**
	 * This overload registers the app id right after creating the API, while the two-argument
	 * overload below only creates it.
	 */
	public static IWXAPI getApi(Context context) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, AppPlatformConst.APP_ID_WEIXIN);
		api.registerApp(AppPlatformConst.APP_ID_WEIXIN);
		return api;
	}
	
	public static IWXAPI getApi(Context context, boolean checkSignature) {
		return WXAPIFactory.createWXAPI(context, AppPlatformConst.APP_ID_WEIXIN, checkSignature);
	}
	
	/**
	 * Util decodes the URI to a Bitmap, which the overload below recycles after making the
	 * thumbnail.
	 */
	public static SendMessageToWX.Req createImageShareReq(ContentResolver contentResolver, Uri imageUri, boolean isTimeline) {
		Bitmap bmp = Util.getBmpFromUri(contentResolver, imageUri);
		return createImageShareReq(bmp, isTimeline);
	}
	
	public static SendMessageToWX.Req createWebShareReq(boolean isTimeline, String title, String description, String targetUrl, Bitmap thumb) {
		WXWebpageObject webpageObject = new WXWebpageObject();
		webpageObject.webpageUrl = targetUrl; 
		
		WXMediaMessage message = new WXMediaMessage(webpageObject);
		message.title = title;
		message.description = description;
		message.setThumbImage(thumb);
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("ShareApp");
		req.message = message;
		// isTimeline true targets WXSceneTimeline, and false targets a single chat session. The
		// transaction is tagged with ShareApp.
		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		return req;
	}
	
	public static SendMessageToWX.Req createImageShareReq(Bitmap bitmap, boolean isTimeline) {
		// init image object
		WXImageObject imgObj = new WXImageObject(bitmap);
		
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		
		// PS: 压缩时应按照本来的宽高比进行压缩
		int scaleHeight = 180;
		// Keeps the aspect ratio at a fixed height of 180. A 640x480 bitmap gives 180 * 640 / 480
		// = 240, so the thumbnail is 240x180. The multiplication comes before the integer division
		// so the width is not truncated to a ratio first.
		int scaleWidth = scaleHeight * bitmap.getWidth() / bitmap.getHeight();
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
		// The source bitmap is recycled here, so a caller must not use the bitmap it passed in
		// after this call.
		bitmap.recycle();
		// The thumbnail is kept only as bytes, so its bitmap can be recycled right after
		// conversion.
		msg.thumbData = Util.bitmap2Bytes(thumbBmp);
		thumbBmp.recycle();

		
		// init Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("img");
		req.message = msg;
		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

		return req;
	}
	
	public static SendMessageToWX.Req createTextShareReq(String shareText, boolean isTimeline) {
		WXTextObject textObject = new WXTextObject();
		textObject.text = shareText;
		WXMediaMessage msg = new WXMediaMessage(textObject);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("txt");
		req.message = msg;
		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		return req;
	}
	
	public static void sendShareReq(SendMessageToWX.Req req, IWXAPI api){
		// Logs whether the installed WeChat supports the API, but sends the request regardless of
		// the answer.
		Log.v("WeiXin", "support = " + api.isWXAppSupportAPI());
		api.sendReq(req);
		// Unregistering follows every send, so an API obtained from getApi(context) is registered
		// for one request only.
		api.unregisterApp();
	}
	
	public static void shareImageByUri(Context context, Uri uri, boolean isTimeline) {
		IWXAPI api = WeiXin.getApi(context);
		SendMessageToWX.Req req = WeiXin.createImageShareReq(context.getContentResolver(), uri, isTimeline);
		sendShareReq(req, api);
	}
	
	private static String buildTransaction(final String type) {
		// Appends the current milliseconds to the type. For example, "img" and 1234 give
		// "img1234", and a null type yields just the number.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
}
