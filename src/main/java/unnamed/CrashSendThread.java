/*
 * On its own thread, calls PgyCrashManager.a with the stored context and a null listener, then
 * calls the no-argument PgyCrashManager.a, in that order.
 */
package unnamed;

import android.content.Context;

import com.pgyersdk.crash.PgyCrashManager;

public final class CrashSendThread extends Thread {

    private final Context context;
    private final com.pgyersdk.crash.g listener;

    public CrashSendThread(Context context) {
        this.context = context;
        this.listener = null;
    }

    @Override
    public final void run() {
        PgyCrashManager.a(this.context, this.listener);
        PgyCrashManager.a();
    }
}
