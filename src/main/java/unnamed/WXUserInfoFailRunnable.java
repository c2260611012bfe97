/*
 * Posted to the UI thread when the WX user-info request fails. Unless the agent has detached by
 * then, it passes the exception's message to onFail of the agent's callback.
 */
package unnamed;

import cn.dorvemex.android.shuati.thirdpartylogin.weixin.WXLoginAgent;

class WXUserInfoFailRunnable implements Runnable {
    final WXUserInfoListener outer;
    final Exception exception;

    WXUserInfoFailRunnable(WXUserInfoListener outer, Exception e) {
        this.outer = outer;
        this.exception = e;
    }

    @Override
    public void run() {
        if (WXLoginAgent.isDetached(outer.agent)) {
            return;
        }
        WXLoginAgent.getCallback(outer.agent).onFail(exception.getMessage());
    }
}
