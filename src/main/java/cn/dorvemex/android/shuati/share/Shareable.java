/*
 * Callbacks a host activity implements so ShareDialog can hand it the ComponentName of the chosen
 * app, one method per share route. ShareDialog picks the method from the entry's package name and
 * activity name.
 */
package cn.dorvemex.android.shuati.share;

import android.content.ComponentName;

public interface Shareable {
	
	public void shareToQzone(ComponentName componentName);
	
	
	/**
	 * 分享qq
	 * */
	public void shareToQQ(ComponentName componentName);
	
	/**
	 * 分享微信
	 * */
	public void shareToWeiXin(ComponentName componentName);
	
	/**
	 * 分享朋友圈
	 * */
	public void shareToWeiXinCircle(ComponentName componentName);
	

	/**
	 * 分享新浪微博
	 * */
	public void shareToSina(ComponentName componentName);
	/**
	 * 分享邮箱
	 * */
	public void shareToEmail(ComponentName componentName);
	/**
	 * 分享短信
	 * */
	public void shareToSms(ComponentName componentName);
	/**
	 * 分享其他界面
	 * */
	public void shareToOthers(ComponentName componentName);

}
