/*
 * Holds the package names of apps that can receive shared content and the class names of
 * activities inside the QQ app.
 */
package cn.dorvemex.android.shuati.share.platforms;

public final class Consts {
	
	public static final String ACTIVITY_QQ_JUMP = "com.tencent.mobileqq.activity.JumpActivity";
	
	
	public static final String PKG_QQ = "com.tencent.mobileqq";
	public static final String PKG_QZONE = "com.qzone";
	public static final String PKG_WEIXIN = "com.tencent.mm";
	public static final String ACTIVITY_QQ_LINK_SHARE = "cooperation.qlink.QlinkShareJumpActivity";
	public static final String PKG_TENCENT_WEIBO = "com.tencent.WBlog";
	public static final String PKG_RENREN = "com.renren.mobile.android";
	public static final String PKG_WEIBO = "com.sina.weibo";
	public static final String PKG_EMAIL = "com.android.email";
	public static final String PKG_MMS = "com.android.mms";
	public static final String PKG_ALIBABA_BABYLON = "com.alibaba.android.babylon";
	public static final String ACTIVITY_QQ_FAV_JUMP = "cooperation.qqfav.widget.QfavJumpActivity";
	/**
	 * Holds the same value as ACTIVITY_QQ_FILE below, so both constants name one activity.
	 */
	public static final String ACTIVITY_QQ_FJUMP = "com.tencent.mobileqq.activity.qfileJumpActivity";
	public static final String ACTIVITY_QQ_FILE = "com.tencent.mobileqq.activity.qfileJumpActivity";
	
	
}
