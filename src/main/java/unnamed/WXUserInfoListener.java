/*
 * Receives the WX user-info response, the last network step of a WX login, so both the response
 * path and the failure path clear the agent's running flag first. Unless the agent is detached or
 * has no callback, the result is posted to the UI thread as a WXUserInfoSuccessRunnable or a
 * WXUserInfoFailRunnable.
 */
package unnamed;

import cn.dorvemex.android.shuati.thirdpartylogin.weixin.WXLoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.data.WXUserInfoRspBean;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.net.WXApiGetListener;

public class WXUserInfoListener implements WXApiGetListener<WXUserInfoRspBean> {
    final WXLoginAgent agent;
    
    public WXUserInfoListener(WXLoginAgent agent){
        this.agent = agent;
    }

    @Override
    public void onGetTokenResp(WXUserInfoRspBean response) {
        // Named after the shared WXApiGetListener interface; here it receives user info, not a
        // token.
        handleUserInfo(response);
    }

    public void handleUserInfo(final WXUserInfoRspBean response) {
        WXLoginAgent.setRunningLogin(agent, false);
        if (WXLoginAgent.isDetached(agent)) {
            return;
        }
        if (WXLoginAgent.getCallback(agent) == null) {
            return;
        }
        WXLoginAgent.getActivity(this.agent).runOnUiThread(new WXUserInfoSuccessRunnable(this, response));
    }

    @Override
    public void onFail(Exception e) {
        WXLoginAgent.setRunningLogin(agent, false);

        if (WXLoginAgent.isDetached(agent)) {
            return;
        }

        if (WXLoginAgent.getCallback(agent) == null) {
            return;
        }

        WXLoginAgent.getActivity(this.agent).runOnUiThread(new WXUserInfoFailRunnable(this, e));
        return;
    }
}
