/*
 * Stores a batch of system messages in the feedback database on a background thread and turns them
 * into MsgBean objects for the loader's callback. Messages not yet stored are inserted and marked
 * new, while stored ones keep their existing new flag. setUserId must be called before execute,
 * because the MsgDao is opened with that id; otherwise the default 0 is used.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import cn.dorvemex.android.shuati.data.bean.SystemMsgBean;
import cn.dorvemex.android.shuati.feedback.aynctask.NewMsgLoader;
import cn.dorvemex.android.shuati.feedback.database.FBDBOHelper;
import cn.dorvemex.android.shuati.feedback.database.MsgBean;
import cn.dorvemex.android.shuati.feedback.database.MsgDao;

public class SystemMsgSaveTask extends AsyncTask<SystemMsgBean, Void, MsgBean[]> {
    private final NewMsgLoader.CallBack callback;
    private final Context context;
    private String errorMessage;
    private int userId;

    SystemMsgSaveTask(Context context, NewMsgLoader.CallBack callback) {
        this.context = context;
        this.callback = callback;
        return;
    }

    protected MsgBean[] saveMsgs(SystemMsgBean... systemMsgs) {
        MsgDao msgDao = new MsgDao(new FBDBOHelper(this.context), this.userId);
        MsgBean[] msgs = new MsgBean[systemMsgs.length];
        int i;
        try {
            // Any exception inside the loop discards the whole result array, including entries
            // already built earlier in the batch.
            for(i = 0; i < systemMsgs.length; ++i) {
                SystemMsgBean systemMsg = systemMsgs[i];
                MsgBean data = msgDao.getMsgById(systemMsg.getId());
                MsgBean msg = new MsgBean();
                msg.setId(systemMsg.getId());
                msg.setTitle(systemMsg.getTitle());
                msg.setCreateTime(systemMsg.getFormedTime());
                // Existing rows are not rewritten; only their is_new value is carried into the
                // returned bean.
                if(data == null) {
                    msg.setIsNew(1);
                    msgDao.insert(msg);
                } else {
                    msg.setIsNew(data.getIsNew());
                }
                msgs[i] = msg;
            }
        } catch(Exception e) {
            this.errorMessage = "db query by id or insert data failed";
            e.printStackTrace();
            msgs = null;
        }
        return msgs;
    }

    void setUserId(int userId) {
        this.userId = userId;
        return;
    }

    protected void notifyMsgs(MsgBean[] systemMsgs) {
        if(systemMsgs != null) {
            this.callback.onNewMsgLoadingSuccess(systemMsgs);
        } else if(this.errorMessage != null) {
            this.callback.onNewMsgLoadingFailed(this.errorMessage);
        }
        return;
    }

    protected MsgBean[] doInBackground(SystemMsgBean... params) {
        return this.saveMsgs(params);
    }

    protected void onPostExecute(MsgBean[] result) {
        this.notifyMsgs(result);
        return;
    }
}
