/*
 * Handles the Tencent SDK's reply to a QQ login. On success it parses the JSON reply with Gson,
 * reports the openid and access token to the agent's callback, and stores both on the agent's
 * Tencent instance. It then asks the agent to request user info, and the login stays running.
 * Errors and cancels clear the running flag and notify the callback unless the agent is detached.
 */
package unnamed;

import cn.dorvemex.android.shuati.thirdpartylogin.AuthRespBean;
import cn.dorvemex.android.shuati.thirdpartylogin.qq.QQLoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.qq.data.QQLoginRespBean;

import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QQLoginListener implements IUiListener {
    final QQLoginAgent agent;
  
    public QQLoginListener(QQLoginAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onComplete(Object response) {
        // A null reply or a detached agent ends here silently, and the running flag is left as it
        // is.
        if (response == null || QQLoginAgent.isDetached(agent)) {
            return;
        }
        
        Gson gson = new Gson();
        QQLoginRespBean qqLoginRespBean = gson.fromJson(response.toString(), QQLoginRespBean.class);
        
        AuthRespBean bean = new AuthRespBean();
        bean.setId(qqLoginRespBean.openid);
        bean.setToken(qqLoginRespBean.access_token);
        QQLoginAgent.getCallback(this.agent).onAuthSuccess(bean);
        QQLoginAgent.getTencent(this.agent).setOpenId(qqLoginRespBean.openid);
        // The token and openid must be set before getQQToken below reads them; expires_in is
        // passed as a string.
        QQLoginAgent.getTencent(this.agent).setAccessToken(qqLoginRespBean.access_token, String.valueOf(qqLoginRespBean.expires_in));
        QQLoginAgent.requestUserInfo(this.agent, QQLoginAgent.getTencent(this.agent).getQQToken());
    }
    
    @Override
    public void onError(UiError e) {
        QQLoginAgent.setRunningLogin(this.agent, false);
        if (QQLoginAgent.isDetached(this.agent)) {
            return;
        }
        QQLoginAgent.getCallback(this.agent).onFail(e.errorDetail);
    }
    
    @Override
    public void onCancel() {
        QQLoginAgent.setRunningLogin(this.agent, false);
        if (QQLoginAgent.isDetached(this.agent)) {
            return;
        }
        QQLoginAgent.getCallback(this.agent).onCancel();
    }  
}
