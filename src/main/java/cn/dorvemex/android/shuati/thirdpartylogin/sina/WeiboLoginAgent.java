/*
 * Runs a Weibo login for one activity: performLogin starts SSO authorisation with a
 * WeiboAuthCallback, the activity must pass its onActivityResult data to onAuthCallBack, and
 * fetchUserInfo then asks the users API for the token's user with a WeiboUserInfoListener. The
 * static accessors let those listeners read the callback and activity, check whether destroy() has
 * run and clear the running flag. Once destroy() has dropped the activity and callback, later
 * performLogin calls do nothing.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.sina;

import android.app.Activity;
import android.content.Intent;

import cn.dorvemex.android.shuati.AppPlatformConst;
import cn.dorvemex.android.shuati.thirdpartylogin.LoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.ThirdPartyLoginCallBack;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.UsersAPI;

import unnamed.WeiboAuthCallback;
import unnamed.WeiboUserInfoListener;

/**
 * Weibo login: SSO authorisation, then the Weibo user. It lives with the activity that made it
 * until destroy().
 */
public class WeiboLoginAgent implements LoginAgent {
    /**
     * Null once destroy() has run; isDetached tests exactly this.
     */
    private Activity activity;
    private SsoHandler ssoHandler;
    private ThirdPartyLoginCallBack callback;
    /**
     * Set when authorisation starts; cleared by destroy() or through setRunningLogin.
     */
    private boolean runningLogin;

    // Accessors used by the auth and user info listeners
    public static boolean isDetached(WeiboLoginAgent agent) {
        return agent.activity == null;
    }

    public static void setRunningLogin(WeiboLoginAgent agent, boolean runningLogin) {
        agent.runningLogin = runningLogin;
    }

    public static ThirdPartyLoginCallBack getCallback(WeiboLoginAgent agent) {
        return agent.callback;
    }

    public static Activity getActivity(WeiboLoginAgent agent) {
        return agent.activity;
    }

    public static void requestUserInfo(WeiboLoginAgent agent, Activity activity, Oauth2AccessToken token) {
        agent.fetchUserInfo(activity, token);
    }

    public WeiboLoginAgent(Activity activity) {
        this.activity = activity;
        // AuthInfo carries the app key, redirect URL and scope; the SsoHandler built from it is
        // reused for every login and for onAuthCallBack.
        AuthInfo authInfo = new AuthInfo(activity, AppPlatformConst.APP_KEY_WEIBO,
                AppPlatformConst.WEIBO_DIRECT_URL, AppPlatformConst.WEIBO_AUTH_SCOPE);
        ssoHandler = new SsoHandler(activity, authInfo);
    }

    @Override
    public void performLogin(ThirdPartyLoginCallBack callback) {
        // After destroy() the request is dropped without any call to the callback.
        if (isDetached(this)) {
            return;
        }
        this.callback = callback;
        runningLogin = true;
        ssoHandler.authorize(new WeiboAuthCallback(this));
    }

    @Override
    public void performLogout() {
    }

    @Override
    public String getPlatformName() {
        return "新浪微博";
    }

    @Override
    public void destroy() {
        activity = null;
        callback = null;
        runningLogin = false;
    }

    @Override
    public boolean isRunningLogin() {
        return runningLogin;
    }

    /**
     * The SSO answer comes back through the activity's onActivityResult.
     */
    @Override
    public void onAuthCallBack(int requestCode, int resultCode, Intent data) {
        ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    private void fetchUserInfo(Activity activity, Oauth2AccessToken token) {
        // The token's uid string is parsed to a long, so a uid that is not a decimal number throws
        // NumberFormatException here.
        new UsersAPI(activity, AppPlatformConst.APP_KEY_WEIBO, token)
                .show(Long.parseLong(token.getUid()), new WeiboUserInfoListener(this));
    }
}
