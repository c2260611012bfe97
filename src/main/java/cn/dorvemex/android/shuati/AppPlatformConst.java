/*
 * Holds the app keys, secrets, redirect URL and permission scope for three sign-in platforms. The
 * two WEIXIN values are not final: they are picked once, when the class loads, according to the
 * build flavor.
 */
package cn.dorvemex.android.shuati;

public final class AppPlatformConst {

    // weibo auth
    public static final String APP_KEY_WEIBO = "YOUR_WEIBO_APP_KEY";
    public static final String APP_SECRET_WEIBO = "YOUR_WEIBO_APP_SECRET";
    public static final String WEIBO_DIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * The scope is a single comma-separated string built by concatenation, so each piece ends with
     * a comma and none adds spaces.
     */
    public static final String WEIBO_AUTH_SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "invitation_write";

    // weixin auth
    public static String APP_ID_WEIXIN;
    public static String APP_SECRET_WEIXIN;

    // tencent auth
    public static final String APP_ID_QQ = "YOUR_QQ_APP_ID";
    public static final String APP_KEY_QQ = "YOUR_QQ_APP_KEY";

    private static final boolean tabletBuild = ChampionApplication.isTablet(); // 是否在平板上构建

    static {
        // Static initializers run in textual order, so tabletBuild is already set here; with
        // BuildConfig.FLAVOR "wdj", isTablet() is false and the else branch supplies both WEIXIN
        // values.
        if (tabletBuild) {
            APP_ID_WEIXIN = "YOUR_WEIXIN_TABLET_APP_ID";
            APP_SECRET_WEIXIN = "YOUR_WEIXIN_TABLET_APP_SECRET";
        } else {
            APP_ID_WEIXIN = "YOUR_WEIXIN_APP_ID";
            APP_SECRET_WEIXIN = "YOUR_WEIXIN_APP_SECRET";
        }
    }

}
