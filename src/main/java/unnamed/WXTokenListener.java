/*
 * Receives the WX token response. Each response is posted to the UI thread through
 * WXTokenSuccessRunnable, which reports success or failure. On success the user-info request
 * starts at once with the token and openid. Failures clear the running flag and post a
 * WXTokenFailRunnable.
 */
package unnamed;

import cn.dorvemex.android.shuati.thirdpartylogin.weixin.WXLoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.data.WXTokenRspBean;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.net.WXApiGetListener;

public class WXTokenListener implements WXApiGetListener<WXTokenRspBean> {
    
    final WXLoginAgent agent;
    
    public WXTokenListener(WXLoginAgent agent){
        this.agent = agent;
    }

    @Override
    public void onGetTokenResp(WXTokenRspBean response) {
        handleToken(response);
    }

    public void handleToken(final WXTokenRspBean response) {
        if (WXLoginAgent.isDetached(agent)) {
            return;
        }

        // Without a callback nothing is posted and no user-info request is made.
        if (WXLoginAgent.getCallback(agent) == null) {
            return;
        }

        final boolean success = response.isSuccess();
        WXLoginAgent.getActivity(this.agent).runOnUiThread(new WXTokenSuccessRunnable(this, success, response));
        if (success) {
            // Runs right after posting, so the user-info request may start before the success
            // runnable has run on the UI thread.
            WXLoginAgent.delegateUserInfoRequest(this.agent, response.token, response.openId);
        }
    }

    @Override
    public void onFail(Exception e) {
        WXLoginAgent.setRunningLogin(agent, false);

        if (WXLoginAgent.isDetached(this.agent)) {
            return;
        }

        if (WXLoginAgent.getCallback(this.agent) == null) {
            return;
        }

        WXLoginAgent.getActivity(this.agent).runOnUiThread(new WXTokenFailRunnable(this, e));
        return;
    }
}
