/*
 * Subclass that records itself in a static instance and builds the preference field before the
 * parent onCreate runs. Tests can replace that instance through setForTesting.
 */
package cn.dorvemex.android.shuati;

import cn.dorvemex.android.shuati.data.UserInfoPref_;

public final class ChampionApplication_
		extends ChampionApplication {
    private static ChampionApplication instance;

    public static ChampionApplication getInstance() {
        return instance;
    }

	/**
	 * 单元测试时, 设置自定义application
	 */
    public static void setForTesting(ChampionApplication application) {
		instance = application;
	}

	@Override
	public void onCreate() {
		instance = this;
		initPref();
		super.onCreate();
    }

    private void initPref() {
        mUserInfoPref = new UserInfoPref_(this);
    }
}
