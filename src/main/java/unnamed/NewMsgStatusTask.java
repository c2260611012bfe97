/*
 * Reads the user's grade type from preferences. Then, off the main thread, it counts new messages
 * and reads the last message id from the feedback database's msg1 table, returning both in a
 * NewMsgStatus. A failure before the counts are known returns null and records a reason that
 * getErrorMessage exposes. Subclasses handle the result in onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.feedback.database.FBDBOHelper;

public class NewMsgStatusTask extends AsyncTask<Void, Void, NewMsgStatus> {
    private final Context context;
    private String errorMessage;

    NewMsgStatusTask(Context context) {
        this.context = context;
        return;
    }

    String getErrorMessage() {
        return this.errorMessage;
    }

    protected NewMsgStatus queryNewMsgStatus(Void... params) {
        NewMsgStatus status = new NewMsgStatus();
        int type = new UserInfoPref_(this.context).gradeType().get();
        // A grade type of zero or less counts as invalid and stops the work before the database is
        // opened.
        if(type <= 0) {
            this.errorMessage = "get error gradeType = " + type;
            status = null;
        } else {
            status.gradeType = type;
            FBDBOHelper helper = new FBDBOHelper(this.context);
            SQLiteDatabase db = null;
            Cursor idsCursor = null;
            try {
                db = helper.getReadableDatabase();
            } catch(SQLiteException e) {
                e.printStackTrace();
                this.errorMessage = "DB open failed";
                return null;
            }
            try {
                idsCursor = db.rawQuery("select id from msg1 where is_new = 1", null);
            } catch(Exception e) {
                e.printStackTrace();
                this.errorMessage = "DB query new msg failed";
                return null;
            }
            // The count is the number of rows with is_new = 1; for example, three such rows give
            // 3.
            status.newMsgCount = idsCursor.getCount();
            idsCursor.close();
            try {
                idsCursor = db.rawQuery("select id from msg1", null);
            } catch(Exception e) {
                e.printStackTrace();
                this.errorMessage = "DB query all id failed";
                return null;
            }
            // An empty table skips this block and leaves lastMsgId at -1. The id taken is that of
            // whichever row the unordered query returns last.
            if(idsCursor.moveToLast()) {
                int lastMsgId;
                try {
                    lastMsgId = idsCursor.getInt(idsCursor.getColumnIndexOrThrow("id"));
                } catch(Exception e) {
                    e.printStackTrace();
                    this.errorMessage = "idsCursor get last id failed";
                    // If reading the id fails, the status is still returned with its count set and
                    // lastMsgId at -1; the error message is set, but the caller receives a
                    // non-null status.
                    return status;
                }
                status.lastMsgId = lastMsgId;
                idsCursor.close();
            }
        }
        return status;
    }

    protected NewMsgStatus doInBackground(Void... params) {
        return this.queryNewMsgStatus(params);
    }
}
