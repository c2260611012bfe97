/*
 * Fluent builder that fills one Bundle with the string and int keys the QQ share call reads. build
 * returns that same Bundle rather than a copy, so later setter calls or clear still change it.
 */
package cn.dorvemex.android.shuati.share.platforms.qq;

import android.os.Bundle;

import unnamed.ShareMode;

public class ShareParamBuilder {
	private Bundle params;
	
	public ShareParamBuilder() {
		params = new Bundle();
	}
	
	public Bundle build() {
		return params;
	}
	
	public void clear() {
		params.clear();
	}
	
	public ShareParamBuilder setAppName(String appName) {
		params.putString("appName", appName);
		return this;
	}
	
	/**
	 * Default maps to 1, Audio to 2, OnlyImage to 5 and App to 6. Any other mode stores -1 under
	 * req_type.
	 */
	public ShareParamBuilder setShareType(ShareMode shareType) {
		int type = -1;
		switch (shareType) {
		case Default:
			type = 1;
			break;
		case Audio:
			type = 2;
			break;
		case App:
			type = 6;
			break;
		case OnlyImage:
			type = 5;
			break;
		default:
			break;
		}
		params.putInt("req_type", type);
		return this;
	}
	
	/**
	 * The flag picks the key. For example, a file path with true goes under imageLocalUrl, while a
	 * web address with false goes under imageUrl.
	 */
	public ShareParamBuilder setImage(String url, boolean isLocalPath) {
		String key = isLocalPath ? "imageLocalUrl" : "imageUrl";
		params.putString(key, url);
		return this;
	}
	
	public ShareParamBuilder setTargetUrl(String targetUrl) {
		params.putString("targetUrl", targetUrl);
		return this;
	}
	
	public ShareParamBuilder setSummary(String summary) {
		params.putString("summary", summary);
		return this;
	}
	
	public ShareParamBuilder setTitle(String title) {
		params.putString("title", title);
		return this;
	}
	
	public ShareParamBuilder setExtraFlag(boolean autoOpenPuplicApiForward) {
		// bit 0 follows the argument, bit 1 is always cleared
		int flag = (autoOpenPuplicApiForward ? 1 : 0) & ~2;
		params.putInt("cflag", flag);
		return this;
	}
}
