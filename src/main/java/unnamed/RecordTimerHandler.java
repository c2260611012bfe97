/*
 * Handles three timer messages for the owner. 20003 cycles the level passed to a_4.a. 20005
 * reports elapsed progress until a threshold and then hands over to a countdown of 20006 messages
 * sent once per second. When the countdown finds no time remaining, it calls f and swaps the g and
 * h views.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Date;

public final class RecordTimerHandler extends Handler {

    final com.pgyersdk.e.a owner;

    public RecordTimerHandler(com.pgyersdk.e.a owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
        case 20003:
            int level = Integer.valueOf(message.obj.toString()).intValue();
            // Run counts 0, 1, 2, 3, 4 map to levels 1, 2, 3, 1, 2, so the level stays in 1 to 3.
            this.owner.a_4.a(level % 3 + 1);
            break;
        case 20005:
            int count = Integer.valueOf(message.obj.toString()).intValue();
            com.pgyersdk.e.a.a(this.owner, (new Date()).getTime());
            StringBuilder builder = new StringBuilder();
            Log.i("duration", builder.append(((com.pgyersdk.e.a.a(this.owner) - com.pgyersdk.e.a.b(this.owner)) / 1000L)).append(" ").append((com.pgyersdk.e.a.c(this.owner) - 10000) / 1000).toString());
            // Both sides are whole seconds. If c returns 60000, the threshold is (60000 - 10000) /
            // 1000 = 50. At 50000 ms elapsed, the handler cancels pending 20005 messages and
            // starts the countdown with 10 seconds left.
            if(((com.pgyersdk.e.a.a(this.owner) - com.pgyersdk.e.a.b(this.owner)) / 1000L) >= (com.pgyersdk.e.a.c(this.owner) - 10000) / 1000) {
                this.owner.d_2.a(-1, (int)(com.pgyersdk.e.a.c(this.owner) - (com.pgyersdk.e.a.a(this.owner) - com.pgyersdk.e.a.b(this.owner))) / 1000);
                com.pgyersdk.e.a.d(this.owner).removeMessages(20005);
                com.pgyersdk.e.a.d(this.owner).sendEmptyMessageDelayed(20006, 1000L);
            } else {
                this.owner.d_2.a(count, -1);
                com.pgyersdk.e.a.e(this.owner);
            }
            break;
        case 20006:
            com.pgyersdk.e.a.a(this.owner, (new Date()).getTime());
            // The cast happens before the division. With c at 60000 and 59000 ms elapsed this
            // gives 1, and another tick is scheduled; at 60000 ms elapsed it gives 0, and the
            // countdown ends.
            int remaining = (int)(com.pgyersdk.e.a.c(this.owner) - (com.pgyersdk.e.a.a(this.owner) - com.pgyersdk.e.a.b(this.owner))) / 1000;
            if(remaining <= 0) {
                com.pgyersdk.e.a.f(this.owner);
                com.pgyersdk.e.a.g(this.owner).setVisibility(8);
                com.pgyersdk.e.a.h(this.owner).setVisibility(0);
                com.pgyersdk.e.a.a(this.owner, com.pgyersdk.e.a.g(this.owner));
            } else {
                com.pgyersdk.e.a.d(this.owner).sendEmptyMessageDelayed(20006, 1000L);
            }

            // The remaining seconds are reported on every tick, including the final 0.
            this.owner.d_2.a(-1, remaining);
        }

    }
}
