/*
 * Marks one message as read in the feedback database for a given user on a background thread, then
 * reports success or failure to a MsgStateUpdater callback from onPostExecute on the main thread.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

import cn.dorvemex.android.shuati.feedback.aynctask.MsgStateUpdater;
import cn.dorvemex.android.shuati.feedback.database.FBDBOHelper;
import cn.dorvemex.android.shuati.feedback.database.MsgDao;

public final class MsgReadUpdateTask extends AsyncTask<Integer, Void, Boolean> {
    private final MsgStateUpdater.CallBack callback;
    private final Context context;
    private String errorMessage;
    private final int userId;

    public MsgReadUpdateTask(Context context, MsgStateUpdater.CallBack callback, int userId) {
        this.context = context;
        this.callback = callback;
        this.userId = userId;
        return;
    }

    protected Boolean doInBackground(Integer... params) {
        return this.updateMsgRead(params);
    }

    protected void onPostExecute(Boolean result) {
        this.notifyUpdateResult(result);
        return;
    }

    /**
     * A false result without an error message would give no callback, but every false from
     * updateMsgRead comes with a message.
     */
    protected void notifyUpdateResult(Boolean result) {
        if(result.booleanValue()) {
            this.callback.onUpdateSuccess();
        } else if(this.errorMessage != null) {
            this.callback.onUpdateFailed(this.errorMessage);
        }
        return;
    }

    protected Boolean updateMsgRead(Integer... msgIds) {
        // Only the first id is used, and execute must be given at least one; otherwise indexing
        // throws before the database is touched.
        int currentId = msgIds[0].intValue();
        MsgDao msgDao = new MsgDao(new FBDBOHelper(this.context), this.userId);
        try {
            msgDao.updateMsgRead(currentId);
        } catch(SQLiteException e) {
            this.errorMessage = "db upDate failed";
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }
}
