/*
 * Posted to the UI thread when the WX token request fails. Unless the agent has detached by then,
 * it reports the exception's message to the agent's callback.
 */
package unnamed;

import cn.dorvemex.android.shuati.thirdpartylogin.weixin.WXLoginAgent;

class WXTokenFailRunnable implements Runnable {
    
    final WXTokenListener outer;
    final Exception exception;
    
    WXTokenFailRunnable(WXTokenListener outer, Exception e) {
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
