/*
 * Runs on the UI thread with the WX user-info response. It checks only that a callback exists, not
 * whether the agent has detached. A successful response is turned into a PlatformUserBean by
 * DreamUserInfoAdapter for onLoginComplete; otherwise the response's error message goes to onFail.
 */
package unnamed;

import cn.dorvemex.android.shuati.thirdpartylogin.PlatformUserBean;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.tool.DreamUserInfoAdapter;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.WXLoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.weixin.data.WXUserInfoRspBean;

class WXUserInfoSuccessRunnable implements Runnable {
    
    final WXUserInfoListener outer;
    final WXUserInfoRspBean bean;

    WXUserInfoSuccessRunnable(WXUserInfoListener outer, WXUserInfoRspBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (WXLoginAgent.getCallback(outer.agent) == null) {
            return;
        }
        if (bean.isSuccess()) {
            PlatformUserBean userInfo = DreamUserInfoAdapter.getUserInfo(bean);
            WXLoginAgent.getCallback(outer.agent).onLoginComplete(userInfo);
        } else {
            WXLoginAgent.getCallback(outer.agent).onFail(bean.getErrMsg());
        }
        return;
    }
}
