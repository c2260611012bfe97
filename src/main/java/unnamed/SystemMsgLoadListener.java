/*
 * Handles the server's list of system messages for a NewMsgLoader. A non-empty list is handed to a
 * new SystemMsgSaveTask, which stores it and reports back. A null or empty list reports success
 * with no messages, and a network error reports failure.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.SystemMsgBean;
import cn.dorvemex.android.shuati.feedback.aynctask.NewMsgLoader;
import cn.dorvemex.android.shuati.feedback.database.MsgBean;

import com.android.volley.VolleyError;

public class SystemMsgLoadListener extends BasicResponseListener<SystemMsgBean[]> {
    final NewMsgLoader loader;

    public SystemMsgLoadListener(NewMsgLoader loader, Context context) {
        super(context);
        this.loader = loader;
        return;
    }

    protected void onError(VolleyError error) {
        error.printStackTrace();
        NewMsgLoader.getCallBack(this.loader).onNewMsgLoadingFailed("Resp error");
        return;
    }

    protected void onSuccess(SystemMsgBean[] content) {
        this.onSystemMsgs(content);
        return;
    }

    protected void onSystemMsgs(SystemMsgBean[] msgs) {
        if(msgs != null && msgs.length != 0) {
            // A previous save task that has not been cancelled is cancelled first; a cancelled
            // AsyncTask skips onPostExecute, so the older result is never reported.
            if(NewMsgLoader.getTask(this.loader) != null && !NewMsgLoader.getTask(this.loader).isCancelled()) {
                NewMsgLoader.getTask(this.loader).cancel(true);
            }
            NewMsgLoader.setTask(this.loader, new SystemMsgSaveTask(NewMsgLoader.getContext(this.loader), NewMsgLoader.getCallBack(this.loader)));
            // The task's user id is taken from the loader's request type value.
            NewMsgLoader.getTask(this.loader).setUserId(NewMsgLoader.getRequestType(this.loader));
            NewMsgLoader.getTask(this.loader).execute(msgs);
        } else {
            NewMsgLoader.getCallBack(this.loader).onNewMsgLoadingSuccess(new MsgBean[0]);
        }
        return;
    }
}
