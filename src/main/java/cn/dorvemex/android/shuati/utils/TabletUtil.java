/*
 * Forwards tablet detection to ChampionApplication.isTablet without adding any logic.
 */
package cn.dorvemex.android.shuati.utils;

import cn.dorvemex.android.shuati.ChampionApplication;

@Deprecated
public final class TabletUtil {

	@Deprecated
	public static boolean isTablet() {
		return ChampionApplication.isTablet();
	}
}
