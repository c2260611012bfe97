/*
 * Posted to the UI thread with the converted Weibo user. If the agent is still attached and has a
 * callback, the user goes to onLoginComplete, which finishes the login.
 */
package unnamed;

import cn.dorvemex.android.shuati.thirdpartylogin.PlatformUserBean;
import cn.dorvemex.android.shuati.thirdpartylogin.sina.WeiboLoginAgent;

class WeiboLoginSuccessRunnable implements Runnable {
    
    final WeiboUserInfoListener outer;
    final PlatformUserBean bean;

    WeiboLoginSuccessRunnable(WeiboUserInfoListener outer, PlatformUserBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (WeiboLoginAgent.isDetached(outer.agent)) {
            return;
        }
        if (WeiboLoginAgent.getCallback(outer.agent) != null) {
            WeiboLoginAgent.getCallback(outer.agent).onLoginComplete(bean);
            return;
        }
    }
}
