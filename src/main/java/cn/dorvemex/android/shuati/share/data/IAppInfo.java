/*
 * Describes an app that can receive shared content: its default package name, a description and an
 * int icon id.
 */
package cn.dorvemex.android.shuati.share.data;

public interface IAppInfo {
	String defaultPkg();
	String description();
	int iconId();
}
