package cn.dorvemex.android.shuati.ui.activity;

/**
 * The account a user signs in with on the login screen: the app's own account or a third-party
 * platform.
 */
public enum ExtendLoginActivity$Platform {
    /**
     * DREAM is the default and the one password sign-in sets; performDreamUserLogin sends nothing
     * for it.
     */
    DREAM, QQ, WEIBO, WEIXIN
}
