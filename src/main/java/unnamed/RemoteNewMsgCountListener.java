/*
 * Delivers the server's new-message count to the NewMsgChecker's callback through
 * checkRemoteNewMsgComplete. On a network error it reports checkNewMsgFailed with a fixed message
 * instead.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.NewMsgCountBean;
import cn.dorvemex.android.shuati.feedback.aynctask.NewMsgChecker;

import com.android.volley.VolleyError;

public class RemoteNewMsgCountListener extends BasicResponseListener<NewMsgCountBean> {
    final NewMsgChecker checker;

    public RemoteNewMsgCountListener(NewMsgChecker checker, Context context) {
        super(context);
        this.checker = checker;
        return;
    }

    protected void applyRemoteCount(NewMsgCountBean count) {
        NewMsgChecker.getCallBack(this.checker).checkRemoteNewMsgComplete(count.getCount());
        return;
    }

    protected void onError(VolleyError error) {
        // The error detail goes only to the stack trace; the callback receives just the fixed
        // text.
        error.printStackTrace();
        NewMsgChecker.getCallBack(this.checker).checkNewMsgFailed("Response error");
        return;
    }

    protected void onSuccess(NewMsgCountBean content) {
        this.applyRemoteCount(content);
        return;
    }
}
