/*
 * Extends the text sharer for a titled link. Sina, WeiXin and QQ receive the title and URL as
 * separate values. Sms, Email and other targets fall back to the inherited text, which is the
 * title and URL joined together. WeiXin and QQ go through the overridable doShare hooks, which
 * BaseAppSharer replaces.
 */
package cn.dorvemex.android.shuati.share.tools;

import android.app.Activity;

import cn.dorvemex.android.shuati.share.data.ShareInfo;
import cn.dorvemex.android.shuati.share.platforms.qq.QQShareAgent;
import cn.dorvemex.android.shuati.share.ui.WeiboEntryActivity;

public class BaseWebSharer extends BaseTxtSharer {
	private Activity activity;
	private String title;
	private String url;

	public BaseWebSharer(Activity activity, String title, String url) {
		// The inherited text is title+url with no separator, so title "A" and url "B" give "AB".
		super(activity, title+url);
		this.title = title;
		this.activity = activity;
		this.url = url;
	}
	
	protected Activity getActivity(){
		return activity;
	}

	@Override
	protected void shareToSina(ShareInfo shareInfo) {
		if(shareInfo.getComponentName() == null){
			toastUninstalled(shareInfo.getAppInfo().description());
		}else{
			WeiboEntryActivity.startActivity(activity, title, url);
		}
	}

	@Override
	protected void shareToWeiXin(ShareInfo shareInfo,boolean isTimeline) {
		if(shareInfo.getComponentName() == null){
			toastUninstalled(shareInfo.getAppInfo().description());
		}else{
			doShareToWeiXin(activity, isTimeline, title, url);
		}
	}
	
	/**
	 * Hook called only after the component check passes; the default sends a web-page request with
	 * the logo thumbnail and the default description.
	 */
	protected void doShareToWeiXin(Activity activity, boolean isTimeline, String title, String url){
		ShareManager.shareWebToWeiXin(activity, isTimeline, title, url);
	}

	@Override
	protected void shareToQQ(ShareInfo shareInfo) {
		if (shareInfo.getComponentName() == null) {
			toastUninstalled(shareInfo.getAppInfo().description());
		} else {
			QQShareAgent agent = new QQShareAgent(activity);
			doShareToQQ(agent, title, url);
		}
	}
	
	/**
	 * Hook called with a fresh QQShareAgent built on this activity, only when QQ resolved to a
	 * component.
	 */
	protected void doShareToQQ(QQShareAgent agent, String title, String url){
		agent.shareWeb(title, url);
	}
}
