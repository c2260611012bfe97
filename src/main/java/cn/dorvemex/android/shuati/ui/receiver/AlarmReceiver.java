/*
 * Handles the alarm broadcast by posting a notification with a message picked at random from the
 * notification_contents array. Tapping the notification opens WelcomeActivity_ the way a launcher
 * tap would, and the notification removes itself once tapped.
 */
package cn.dorvemex.android.shuati.ui.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.activity.portal.WelcomeActivity_;

import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AlarmReceiver", "Time's up!");

        String[] notiContents = context.getResources().getStringArray(R.array.notification_contents);
        // nextInt(length) gives an index from 0 to length - 1, and an empty array would throw
        // here.
        String content = notiContents[new Random().nextInt(notiContents.length)];

        // The MAIN action, the LAUNCHER category and RESET_TASK_IF_NEEDED make a tap act like
        // opening the app from the launcher; NEW_TASK is needed to start an activity from a
        // receiver's context.
        Intent openIntent = new Intent()
                .setComponent(new ComponentName(context, WelcomeActivity_.class))
                .setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // Request code 0 with FLAG_UPDATE_CURRENT means each alarm reuses one PendingIntent and
        // updates it.
        PendingIntent openPIntent = PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification n = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setColor(0xfffdbc53)
                .setContentTitle("刷题有道 小喇叭")
                .setContentText(content)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[0])
                .setContentIntent(openPIntent)
                .build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 means a new alarm replaces any earlier notification from this receiver
        // instead of stacking.
        manager.notify(0, n);
    }
}
