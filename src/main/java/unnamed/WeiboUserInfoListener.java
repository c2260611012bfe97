/*
 * Receives the Weibo user-info reply, the last step of a Weibo login, so both outcomes clear the
 * agent's running flag. A non-empty reply is parsed into a User, converted by DreamUserInfoAdapter
 * and posted to the UI thread for onLoginComplete. Exceptions are logged and posted as a
 * WeiboLoginFailRunnable.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import cn.dorvemex.android.shuati.thirdpartylogin.PlatformUserBean;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.tool.DreamUserInfoAdapter;
import cn.dorvemex.android.shuati.thirdpartylogin.sina.WeiboLoginAgent;
import cn.dorvemex.android.shuati.thirdpartylogin.sina.official.demo.User;
import cn.dorvemex.android.shuati.utils.LogUtils;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class WeiboUserInfoListener implements RequestListener {

    final WeiboLoginAgent agent;
    
    public WeiboUserInfoListener(WeiboLoginAgent agent){
        this.agent = agent;
    }
    
    @Override
    public void onComplete(String response) {
        WeiboLoginAgent.setRunningLogin(this.agent, false);
        if (WeiboLoginAgent.isDetached(this.agent)) {
            return;
        }
        // An empty reply ends the login with no callback at all.
        if (!TextUtils.isEmpty(response)) {
            User user = User.parse(response);
            if (user != null) {
                final PlatformUserBean userInfo = DreamUserInfoAdapter.getUserInfo(user);
                WeiboLoginAgent.getActivity(agent).runOnUiThread(new WeiboLoginSuccessRunnable(this, userInfo));
                
            } else {
                // If the reply cannot be parsed into a User, its raw text is shown as a toast and
                // the callback is not told.
                Toast.makeText(WeiboLoginAgent.getActivity(agent), response, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        LogUtils.e("UserReqListener", e.getMessage());
        WeiboLoginAgent.setRunningLogin(this.agent, false);
        // Unlike onComplete, this does not check detach before posting.
        WeiboLoginAgent.getActivity(agent).runOnUiThread(new WeiboLoginFailRunnable(this, e));
    }
}
