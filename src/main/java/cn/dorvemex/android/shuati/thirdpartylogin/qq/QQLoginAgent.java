/*
 * Login agent for QQ, tied to one activity. performLogin stores the callback, marks a login as
 * running and starts the Tencent SDK login with a new QQLoginListener that is given this agent.
 * The listener classes reach the agent's private state through the static accessors, and
 * requestUserInfo loads the user info for the token they pass, reporting to a QQUserInfoListener.
 * After destroy(), isDetached is true, getContext returns null and performLogin returns at once.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.dorvemex.android.shuati.AppPlatformConst;
import cn.dorvemex.android.shuati.thirdpartylogin.LoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.ThirdPartyLoginCallBack;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.Tencent;

import unnamed.QQLoginListener;
import unnamed.QQUserInfoListener;

/**
 * QQ login: authorisation through the Tencent SDK, then the QQ user info. It lives with the
 * activity that made it until destroy().
 */
public class QQLoginAgent implements LoginAgent {
    private Activity activity;
    private Tencent tencent;
    private ThirdPartyLoginCallBack callback;
    /**
     * Set when a login starts; cleared by destroy or by setRunningLogin from outside.
     */
    private boolean runningLogin;
    private QQLoginListener loginListener;

    // Accessors used by the login and user info listeners
    public static boolean isDetached(QQLoginAgent agent) {
        // The activity is null only after destroy, since the constructor always sets it.
        return agent.activity == null;
    }

    public static ThirdPartyLoginCallBack getCallback(QQLoginAgent agent) {
        return agent.callback;
    }

    public static Tencent getTencent(QQLoginAgent agent) {
        return agent.tencent;
    }

    public static void requestUserInfo(QQLoginAgent agent, QQToken token) {
        agent.fetchUserInfo(token);
    }

    public static void setRunningLogin(QQLoginAgent agent, boolean runningLogin) {
        agent.runningLogin = runningLogin;
    }

    /**
     * Null once destroy has run.
     */
    public static Context getContext(QQLoginAgent agent) {
        return agent.activity;
    }

    public QQLoginAgent(Activity activity) {
        this.activity = activity;
        // Built with the application context; the activity itself is passed only to login and to
        // UserInfo.
        tencent = Tencent.createInstance(AppPlatformConst.APP_ID_QQ, activity.getApplicationContext());
    }

    @Override
    public void performLogin(ThirdPartyLoginCallBack callback) {
        if (isDetached(this)) {
            return;
        }
        this.callback = callback;
        // A new listener for each login, bound to this agent.
        loginListener = new QQLoginListener(this);
        runningLogin = true;
        // "all" is the permission scope string requested from the SDK.
        tencent.login(activity, "all", loginListener);
    }

    @Override
    public void performLogout() {
    }

    @Override
    public String getPlatformName() {
        return "QQ";
    }

    @Override
    public void destroy() {
        // Only the activity, the callback and the flag are cleared; the Tencent instance and the
        // last listener stay referenced.
        activity = null;
        callback = null;
        runningLogin = false;
    }

    @Override
    public boolean isRunningLogin() {
        return runningLogin;
    }

    @Override
    public void onAuthCallBack(int requestCode, int resultCode, Intent data) {
    }

    private void fetchUserInfo(QQToken token) {
        // Uses the activity currently held, with the token handed in through requestUserInfo.
        new UserInfo(activity, token).getUserInfo(new QQUserInfoListener(this));
    }
}
