/*
 * Timer task that, on each run, posts message 20003 carrying its current run count to the handler
 * returned by com.pgyersdk.e.a.d.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

public final class CounterTask extends TimerTask {

    final com.pgyersdk.e.a owner;
    int count = 0;

    public CounterTask(com.pgyersdk.e.a owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 20003;
        message.obj = this.count;
        com.pgyersdk.e.a.d(this.owner).sendMessage(message);
        // The count is incremented after sending, so the first message carries 0, the next 1, and
        // so on.
        ++this.count;
    }
}
