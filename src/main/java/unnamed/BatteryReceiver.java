/*
 * Turns each battery-changed broadcast into a percentage string such as "90%" and stores it in the
 * static field a of com.pgyersdk.b.a; other broadcasts are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BatteryReceiver extends BroadcastReceiver {

    final com.pgyersdk.b.a owner;

    public BatteryReceiver(com.pgyersdk.b.a owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction()))
        {
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 100);
            // Integer arithmetic: level 45 with scale 50 gives 45 * 100 / 50 = 90. Missing extras
            // default to level 0 and scale 100, which gives "0%".
            StringBuilder builder = new StringBuilder(String.valueOf(level * 100 / scale));
            com.pgyersdk.b.a.a = builder.append("%").toString();
        }
    }
}
