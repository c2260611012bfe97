/*
 * QQ SDK UI listener that shows a short toast for each share outcome: success, failure with the
 * SDK's error message appended, or cancellation. The agent's activity is used as the context.
 */
package unnamed;

import android.widget.Toast;

import cn.dorvemex.android.shuati.share.platforms.qq.QQShareAgent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Tells the user how a QQ share ended.
 */
public class QqShareListener implements IUiListener {
    final QQShareAgent agent;

    private QqShareListener(QQShareAgent agent) {
        this.agent = agent;
    }

    /**
     * The second parameter is not used; this constructor only calls the private one.
     */
    public QqShareListener(QQShareAgent agent, Object tag) {
        this(agent);
    }

    @Override
    public void onComplete(Object response) {
        Toast.makeText(QQShareAgent.getActivity(agent), "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(UiError e) {
        // The SDK's errorMessage is appended after the colon as it comes.
        Toast.makeText(QQShareAgent.getActivity(agent), "分享失败:" + e.errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(QQShareAgent.getActivity(agent), "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
