/*
 * Handles the Tencent SDK's user-info reply, the last step of a QQ login. Every outcome first
 * clears the agent's running flag and then stops if the agent is detached. A reply is parsed with
 * Gson into a QQUserInfoBean, turned into a PlatformUserBean by DreamUserInfoAdapter and passed to
 * onLoginComplete. Errors show their message as a toast and go to onFail, and cancels go to
 * onCancel.
 */
package unnamed;

import android.widget.Toast;

import cn.dorvemex.android.shuati.thirdpartylogin.PlatformUserBean;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.tool.DreamUserInfoAdapter;
import cn.dorvemex.android.shuati.thirdpartylogin.qq.QQLoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.qq.data.QQUserInfoBean;

import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QQUserInfoListener implements IUiListener {
    final QQLoginAgent agent;
    public QQUserInfoListener(QQLoginAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onComplete(Object response) {
        // Cleared before the detach check, so the flag is reset even when no callback is told.
        QQLoginAgent.setRunningLogin(this.agent, false);
        if (QQLoginAgent.isDetached(this.agent)) {
            return;
        }
        QQUserInfoBean qqUserInfoBean = new Gson().fromJson(response.toString(), QQUserInfoBean.class);
        
        PlatformUserBean platformUserBean = DreamUserInfoAdapter.getUserInfo(qqUserInfoBean);
        QQLoginAgent.getCallback(this.agent).onLoginComplete(platformUserBean);
    }

    @Override
    public void onError(UiError e) {
        QQLoginAgent.setRunningLogin(this.agent, false);
        if (QQLoginAgent.isDetached(this.agent)) {
            return;
        }
        Toast.makeText(QQLoginAgent.getContext(this.agent), e.errorMessage, Toast.LENGTH_SHORT).show();

        QQLoginAgent.getCallback(this.agent).onFail(e.errorMessage);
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
