/*
 * Enum of the share targets, each with a label, an icon resource and the package that handles it.
 * The grid addresses targets by position through values(), so declaration order is display order,
 * and moving a constant moves its cell.
 */
package cn.dorvemex.android.shuati.share.data;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.share.platforms.Consts;

import java.util.HashSet;
import java.util.Set;

/**
 * The share targets, in the order the share grid shows them.
 */
public enum AppInfo implements IAppInfo {
	QZone("QQ空间", R.drawable.platform_qzone, Consts.PKG_QZONE),
	WeiXin("微信", R.drawable.platform_wxfriend, Consts.PKG_WEIXIN),
	/**
	 * Uses the same package as WeiXin, so the two cells differ only in label and icon.
	 */
	WeiXinCircle("朋友圈", R.drawable.platform_wxcircle, Consts.PKG_WEIXIN),
	Sina("微博", R.drawable.platform_weibo, Consts.PKG_WEIBO),
	Email("邮件", R.drawable.platform_mail, Consts.PKG_EMAIL),
	QQ("QQ", R.drawable.platform_qq, Consts.PKG_QQ),
	Sms("短消息", R.drawable.platform_sms, Consts.PKG_MMS);

	private final String description;
	private final int iconId;
	private final String defaultPkg;

	AppInfo(String description, int iconId, String defaultPkg) {
		this.description = description;
		this.iconId = iconId;
		this.defaultPkg = defaultPkg;
	}

	/**
	 * values() returns a new array on each call; only its length is used here.
	 */
	public static int getCount() {
		return values().length;
	}

	public static AppInfo getTargetAppInfo(int position) {
		// A position outside 0 to getCount()-1 throws ArrayIndexOutOfBoundsException; with seven
		// constants, 7 is the first invalid index.
		return values()[position];
	}

	/**
	 * The packages of all targets; WeiXin and WeiXinCircle share one.
	 */
	public static Set<String> getTargetDefaultPkgSet() {
		// A set drops the repeated package of WeiXin and WeiXinCircle, so it holds at most six
		// entries for seven constants.
		Set<String> pkgs = new HashSet<String>();
		for (AppInfo info : values()) {
			pkgs.add(info.defaultPkg);
		}
		return pkgs;
	}

	@Override
	public String defaultPkg() {
		return defaultPkg;
	}

	@Override
	public String description() {
		return description;
	}

	@Override
	public int iconId() {
		return iconId;
	}
}
