/*
 * Command that, when started, begins the local new-message check of the NewMsgChecker it was built
 * with.
 */
package unnamed;

import cn.dorvemex.android.shuati.feedback.aynctask.NewMsgChecker;
import cn.dorvemex.android.shuati.feedback.command.Command;

public class CheckNewMsgCommand implements Command {
    final NewMsgChecker checker;

    private CheckNewMsgCommand(NewMsgChecker checker) {
        this.checker = checker;
        return;
    }

    // Access constructor; the second argument only marks the call.
    public CheckNewMsgCommand(NewMsgChecker checker, NewMsgStatusHandler handler) {
        // The handler argument is dropped; only the checker is kept.
        this(checker);
        return;
    }

    public void startCommand() {
        // startCommand does no work of its own and delegates entirely to the checker.
        NewMsgChecker.startLocalCheck(this.checker);
        return;
    }
}
