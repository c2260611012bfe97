/*
 * Runs on the UI thread with the result of the WX token request, and does nothing if the agent has
 * detached. A success puts the token and openId into an AuthRespBean for onAuthSuccess, and a
 * failure passes the response's errorMsg to onFail. The success flag is fixed when the runnable is
 * made.
 */
package unnamed;

import cn.dorvemex.android.shuati.thirdpartylogin.AuthRespBean;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.WXLoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.data.WXTokenRspBean;

class WXTokenSuccessRunnable implements Runnable {
    
    final WXTokenListener outer;
    final boolean success;
    final WXTokenRspBean bean;
    
    WXTokenSuccessRunnable(WXTokenListener outer,boolean success,WXTokenRspBean bean){
        this.outer = outer;
        this.success = success;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (WXLoginAgent.isDetached(outer.agent)) {
            return;
        }
        if (success) {
            AuthRespBean respBean = new AuthRespBean();
            respBean.setToken(bean.token);
            respBean.setId(bean.openId);
            WXLoginAgent.getCallback(outer.agent).onAuthSuccess(respBean);
        } else {
            WXLoginAgent.getCallback(outer.agent).onFail(bean.errorMsg);
        }
    }
}
