/*
 * Handles the Weibo SDK's authorization result. A valid token is reported to the callback as an
 * AuthRespBean, and the agent then requests user info with it, so the login stays running. An
 * invalid token, an exception or a cancel clears the running flag and informs the callback.
 */
package unnamed;

import android.os.Bundle;

import cn.dorvemex.android.shuati.thirdpartylogin.AuthRespBean;
import cn.dorvemex.android.shuati.thirdpartylogin.sina.WeiboLoginAgent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboAuthCallback implements WeiboAuthListener {
    
    final WeiboLoginAgent agent;
    
    public WeiboAuthCallback(WeiboLoginAgent agent){
        this.agent = agent;
    }

    @Override
    public void onComplete(Bundle values) {
        // A detached agent only has its running flag cleared; no callback is told.
        if (WeiboLoginAgent.isDetached(this.agent)) {
            WeiboLoginAgent.setRunningLogin(this.agent, false);
        } else {
            final Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
            // When isSessionValid is false, onFail receives the bundle's "code" entry, which is
            // null if the bundle has none.
            if (token.isSessionValid()) {
                AuthRespBean bean = new AuthRespBean();
                bean.setToken(token.getToken());
                bean.setId(token.getUid());
                WeiboLoginAgent.getCallback(this.agent).onAuthSuccess(bean);
                // User info is requested only after onAuthSuccess, so callers see the
                // authorization before the login completes.
                WeiboLoginAgent.requestUserInfo(this.agent, WeiboLoginAgent.getActivity(this.agent), token);
            } else {
                WeiboLoginAgent.setRunningLogin(agent, false);

                String code = values.getString("code");
                WeiboLoginAgent.getCallback(this.agent).onFail(code);
                return;
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        WeiboLoginAgent.setRunningLogin(this.agent, false);
        if (WeiboLoginAgent.isDetached(this.agent)) {
            return;
        }
        WeiboLoginAgent.getCallback(this.agent).onFail(e.getMessage());
    }

    @Override
    public void onCancel() {
        WeiboLoginAgent.setRunningLogin(this.agent, false);
        if (WeiboLoginAgent.isDetached(this.agent)) {
            return;
        }
        WeiboLoginAgent.getCallback(this.agent).onCancel();
    }
}
