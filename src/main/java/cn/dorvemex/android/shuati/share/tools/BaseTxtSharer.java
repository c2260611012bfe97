/*
 * Shares a fixed text string to the target named by a ShareInfo, using the same AppInfo dispatch
 * as the image sharer. Sina and WeiXin first need a resolved component and otherwise toast that
 * the app is missing. Sms and Email open a chooser over SENDTO intents. QQ and all other targets
 * send an explicit text/plain ACTION_SEND through ShareManager. Subclasses override the per-target
 * methods to change what each platform receives.
 */
package cn.dorvemex.android.shuati.share.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.dorvemex.android.shuati.share.Shareable2;
import cn.dorvemex.android.shuati.share.data.AppInfo;
import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.ui.WeiboEntryActivity;

public class BaseTxtSharer implements Shareable2 {
	private Context context;
	private String text;
	
	public BaseTxtSharer(Context context, String text){
		this.context = context;
		this.text = text;
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public void share(ShareInfo shareInfo) {
		AppInfo appInfo = shareInfo.getAppInfo();
		if (appInfo == AppInfo.WeiXin) {
			shareToWeiXin(shareInfo, false);
		} else if (appInfo == AppInfo.WeiXinCircle) {
			shareToWeiXin(shareInfo, true);
		} else if (appInfo == AppInfo.Sms) {
			shareToSms();
		} else if (appInfo == AppInfo.Email) {
			shareToEmail();
		} else if (appInfo == AppInfo.Sina) {
			shareToSina(shareInfo);
		} else if (appInfo == AppInfo.QQ) {
			shareToQQ(shareInfo);
		} else {
			shareToOthers(shareInfo);
		}
	}
	
	/**
	 * Plain text reaches QQ through the generic explicit intent, not a QQ-specific agent;
	 * BaseWebSharer overrides this for links.
	 */
	protected void shareToQQ(ShareInfo shareInfo) {
		shareToOthers(shareInfo);
	}

	protected void shareToSina(ShareInfo shareInfo) {
		if(shareInfo.getComponentName() == null){
			toastUninstalled(shareInfo.getAppInfo().description());
		}else{
			WeiboEntryActivity.startActivity(context, text);
		}
	}

	protected void shareToWeiXin(ShareInfo shareInfo,boolean isTimeline) {
		if(shareInfo.getComponentName() == null){
			toastUninstalled(shareInfo.getAppInfo().description());
		}else{
			ShareManager.shareTextToWeiXin(context, isTimeline, text);
		}
	}

	protected void shareToSms() {
		// SENDTO with smsto: limits handlers to messaging apps, and the sms_body extra supplies
		// the prefilled message body.
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		sendIntent.putExtra("sms_body", text);
		//当用户有多种方式发送短信时，提示用户选择  
		context.startActivity(Intent.createChooser(sendIntent, "选择发送短信的方式:"));
	}

	protected void shareToEmail() {
		// SENDTO with mailto: limits the chooser to email clients; the body is carried in
		// EXTRA_TEXT.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		emailIntent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(emailIntent, "选择发送Email的方式:"));
	}

	protected void shareToOthers(ShareInfo shareInfo) {
		// A null text is replaced by an empty string in the field itself, so every later share
		// from this instance also sends the empty string.
		if (text == null) {
			text = "";
		}
		if(shareInfo.getComponentName() == null){
			toastUninstalled(shareInfo.getAppInfo().description());
		}
		ShareManager.shareTextToOthers(context,shareInfo.getComponentName(), text);
	}
	
	protected void toastUninstalled(String name){
		Toast.makeText(context, "未安装"+name, Toast.LENGTH_SHORT).show();
	}
}
