/*
 * Posted to the UI thread when the Weibo user-info request throws. It passes the exception's
 * message to onFail only if the agent is still attached and has a callback.
 */
package unnamed;

import cn.dorvemex.android.shuati.thirdpartylogin.sina.WeiboLoginAgent;

import com.sina.weibo.sdk.exception.WeiboException;

class WeiboLoginFailRunnable implements Runnable {
    
    final WeiboUserInfoListener outer;
    final WeiboException exception;
    
    WeiboLoginFailRunnable(WeiboUserInfoListener outer,WeiboException e) {
        this.outer = outer;
        this.exception = e;
    }

    @Override
    public void run() {
        if (WeiboLoginAgent.isDetached(outer.agent)) {
            return;
        }
        if (WeiboLoginAgent.getCallback(outer.agent) != null) {
            WeiboLoginAgent.getCallback(outer.agent).onFail(exception.getMessage());
            return;
        }
    }
}
