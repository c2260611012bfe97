/*
 * Runs a WeChat login in stages. performLogin sends an authorization request that carries a random
 * state. onLoginResp receives the result and, on success, handleAuthResp checks the state and
 * exchanges the code for a token through WXNetwork. requestUserInfo then fetches the profile with
 * the token and open id. One shared instance is created by init and cleared by destroy, and the
 * loggingIn flag marks an attempt in progress until it is cancelled, denied, rejected or detached.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.weixin;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.dorvemex.android.shuati.AppPlatformConst;
import cn.dorvemex.android.shuati.share.platforms.weixin.WeiXin;
import cn.dorvemex.android.shuati.thirdpartylogin.LoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.ThirdPartyLoginCallBack;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.data.WXCodeRspBean;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.data.WXTokenParamBean;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.data.WXUserInfoParamBean;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.net.WXNetwork;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.math.BigInteger;
import java.security.SecureRandom;

import unnamed.WXTokenListener;
import unnamed.WXUserInfoListener;

public class WXLoginAgent implements LoginAgent {
    private static WXLoginAgent instance;
    /**
     * One generator shared by every login request, used only to make state values.
     */
    private static final SecureRandom stateRandom = new SecureRandom();
    /**
     * Static and volatile so isStateValid sees the value written by the latest setLoginReqParam;
     * it holds only the newest request's state, so a response to an earlier request fails the
     * check.
     */
    private static volatile String requestState;
    private Activity activity;
    private IWXAPI wxApi;
    private ThirdPartyLoginCallBack callback;
    private boolean loggingIn;
    private WXNetwork network;

    // Accessors used by the token and user info listeners
    public static void delegateUserInfoRequest(WXLoginAgent agent, String token, String openId) {
        agent.requestUserInfo(token, openId);
    }

    public static boolean isDetached(WXLoginAgent agent) {
        return agent.hasNoActivity();
    }

    /**
     * Returns the value it just stored, so a caller can set the flag and use it in one expression.
     */
    public static boolean setRunningLogin(WXLoginAgent agent, boolean loggingIn) {
        agent.loggingIn = loggingIn;
        return loggingIn;
    }

    public static ThirdPartyLoginCallBack getCallback(WXLoginAgent agent) {
        return agent.callback;
    }

    public static Activity getActivity(WXLoginAgent agent) {
        return agent.activity;
    }

    /**
     * If an instance already exists, the new activity is ignored and the old instance returned; a
     * different activity only takes effect after destroy clears the instance.
     */
    public static synchronized WXLoginAgent init(Activity activity) {
        if (instance == null) {
            instance = new WXLoginAgent(activity);
        }
        return instance;
    }

    /**
     * Returns null before init has run and again after destroy.
     */
    public static synchronized WXLoginAgent getInstance() {
        if (instance == null) {
            return null;
        } else {
            return instance;
        }
    }

    private WXLoginAgent(Activity activity) {
        this.activity = activity;
        wxApi = WeiXin.getApi(activity);
        loggingIn = false;
        network = new WXNetwork();
    }

    protected void setLoginReqParam(SendAuth.Req req) {
        req.scope = "snsapi_userinfo";
        // 130 random bits written in base 32 (5 bits per digit) give at most 26 characters, fewer
        // when the leading bits are zero.
        requestState = new BigInteger(130, stateRandom).toString(32);
        req.state = requestState;
    }

    @Override
    public void performLogin(ThirdPartyLoginCallBack callback) {
        // After destroy the activity is null, so the call returns without storing the callback or
        // setting loggingIn.
        if (hasNoActivity()) {
            return;
        }

        // When WeChat is missing, only a toast is shown: the callback is neither stored nor
        // called.
        boolean hasInstalled = wxApi.isWXAppInstalled();
        if (!hasInstalled) {
            Toast.makeText(activity, "没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }

        // The callback and the state are both set before sendReq, so the later response can reach
        // the callback and be validated.
        this.callback = callback;
        SendAuth.Req req = new SendAuth.Req();
        setLoginReqParam(req);
        loggingIn = true;
        wxApi.sendReq(req);
    }

    @Override
    public void performLogout() {

    }

    @Override
    public void destroy() {
        // Cancels every pending token and user info request, since all of them share one tag, then
        // drops the singleton so getInstance returns null.
        WXNetwork.cancelAll();
        instance = null;
        activity = null;
        callback = null;
        loggingIn = false;
    }

    private synchronized boolean hasNoActivity() {
        return activity == null;
    }

    @Override
    public void onAuthCallBack(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public String getPlatformName() {
        return "微信";
    }

    @Override
    public boolean isRunningLogin() {
        return loggingIn;
    }

    public void onLoginResp(WXCodeRspBean bean) {
        // Any other error code falls through with no action and leaves loggingIn as it was.
        switch (bean.getErrCode()) {
            case WXCodeRspBean.ERR_OK:
                handleAuthResp(bean);
                break;
            case WXCodeRspBean.ERR_USER_CANCEL:
                loggingIn = false;
                callback.onCancel();
                break;
            case WXCodeRspBean.ERR_AUTH_DENIED:
                loggingIn = false;
                callback.onFail("Auth denied");
                break;
        }
    }

    private void handleAuthResp(WXCodeRspBean bean) {
        // A detached agent clears the flag but does not report to the callback.
        if (hasNoActivity()) {
            loggingIn = false;
            return;
        }

        // A missing or different state ends the attempt with a failure before the code is used.
        if (!isStateValid(bean)) {
            loggingIn = false;
            callback.onFail("授权终止:状态异常");
            return;
        }

        WXTokenParamBean paramBean = new WXTokenParamBean(
                AppPlatformConst.APP_ID_WEIXIN,
                AppPlatformConst.APP_SECRET_WEIXIN,
                bean.getCode()
        );

        // Drops any request still queued under the shared tag before the token exchange starts.
        WXNetwork.cancelAll();
        network.getWXToken(paramBean, new WXTokenListener(this));
    }

    private void requestUserInfo(String token, String openId) {
        WXUserInfoParamBean paramBean = new WXUserInfoParamBean(token, openId);
        network.getWXUserInfo(paramBean, new WXUserInfoListener(this));
    }

    /**
     * Fails when no request has been sent in this process (expected is null) and when the response
     * carries a null or different state.
     */
    private static boolean isStateValid(WXCodeRspBean bean) {
        String expected = requestState;
        return expected != null && expected.equals(bean.getState());
    }
}
