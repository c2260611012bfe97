/*
 * Turns the NewMsgStatus produced by the background query into callbacks on the NewMsgChecker.
 * Failures go to checkNewMsgFailed. A status with a valid grade type starts the remote count and,
 * when known, reports the local new-message count.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.feedback.aynctask.NewMsgChecker;

public class NewMsgStatusHandler extends NewMsgStatusTask {
    final NewMsgChecker checker;

    public NewMsgStatusHandler(NewMsgChecker checker, Context context) {
        super(context);
        this.checker = checker;
        return;
    }

    protected void handleNewMsgStatus(NewMsgStatus status) {
        if(status == null) {
            // A null status with no error message is reported as zero local new messages rather
            // than as a failure.
            String errorMessage = this.getErrorMessage();
            if(errorMessage == null) {
                NewMsgChecker.getCallBack(this.checker).checkLocalNewMsgComplete(0);
            } else {
                NewMsgChecker.getCallBack(this.checker).checkNewMsgFailed(errorMessage);
            }
        } else {
            int gradeType = status.gradeType;
            int lastMsgId = status.lastMsgId;
            int newMsgCount = status.newMsgCount;
            if(gradeType == -1) {
                NewMsgChecker.getCallBack(this.checker).checkNewMsgFailed("get type error");
            } else {
                // When no last id is known, 0 is passed in its place along with the grade type.
                if(lastMsgId != -1) {
                    NewMsgChecker.delegateRemoteCount(this.checker, lastMsgId, gradeType);
                } else {
                    NewMsgChecker.delegateRemoteCount(this.checker, 0, gradeType);
                }
                // A count of -1 was not obtained, so only the remote count is requested and no
                // local result is reported.
                if(newMsgCount != -1) {
                    NewMsgChecker.getCallBack(this.checker).checkLocalNewMsgComplete(newMsgCount);
                }
            }
        }
        return;
    }

    protected void onPostExecute(NewMsgStatus status) {
        this.handleNewMsgStatus(status);
        return;
    }
}
