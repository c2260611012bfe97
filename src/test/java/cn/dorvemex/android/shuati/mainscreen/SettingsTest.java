/*
 * Checks the settings screen's daily reminder, sign-out and stage switch against Robolectric's
 * shadow services. The reminder test toggles the preference twice. It then follows the scheduled
 * alarm through to the broadcast and the notification that broadcast posts. The stage test keeps
 * the settings screen in an ActivityController, so it can pause that screen while the stage screen
 * runs and resume it once the new chapter data has loaded.
 */
package cn.dorvemex.android.shuati.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;
import cn.dorvemex.android.shuati.ui.activity.RangeActivity_;
import cn.dorvemex.android.shuati.ui.activity.SelectStageActivity_;
import cn.dorvemex.android.shuati.ui.activity.SettingsActivity_;
import cn.dorvemex.android.shuati.ui.receiver.AlarmReceiver;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends MainScreenTestBase {

    /** Opens the settings as the drawer does. */
    private SettingsActivity_ openSettings() {
        SettingsActivity_ settings = start(SettingsActivity_.class, new Intent(app, SettingsActivity_.class));
        // Idling the main looper runs the work the screen posted while starting, so its
        // preferences can be clicked straight away.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void theDailyReminderIsScheduledAndCancelledAndItsAlarmPostsTheNotification() {
        signIn("13800000000");
        SettingsActivity_ settings = openSettings();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // After sign-in the reminder is on, so the first click turns it off and leaves no alarm
        // scheduled.
        clickPreference(settings, "isAlarmOn");
        assertEquals(false, new UserInfoPref_(app).isAlarmOn().get());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        clickPreference(settings, "isAlarmOn");
        assertEquals(true, new UserInfoPref_(app).isAlarmOn().get());
        // The alarm repeats daily, and its PendingIntent carries an intent aimed at AlarmReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        // Sending that intent by hand acts as the alarm firing; idling lets the receiver run
        // before the notification list is read.
        app.sendBroadcast(fired);
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        List<String> lines = Arrays.asList(app.getResources().getStringArray(R.array.notification_contents));
        // The posted text has to be one of the notification_contents lines, whichever one is
        // picked.
        assertTrue(lines.contains(shadowOf(posted.get(0)).getContentText().toString()));
    }

    @Test
    public void signOutClearsTheSessionButTheMobileAndOpensSignIn() {
        signIn("13800000000");
        SettingsActivity_ settings = openSettings();
        clickPreference(settings, "logout");
        // Sign-out happens only once the confirm dialog's OK is pressed.
        shadowOf(ShadowDialog.getLatestDialog()).clickOn(R.id.btn_dialog_ok);
        awaitStarted(ExtendLoginActivity_.class);
        assertTrue(settings.isFinishing());
        UserInfoPref_ pref = new UserInfoPref_(app);
        // Token and uid are emptied, but the mobile stays for the sign-in screen.
        assertEquals("", pref.token().get());
        assertEquals("", pref.uId().get());
        assertEquals("13800000000", pref.mobile().get());
    }

    @Test
    public void switchingToTheJuniorExamGivesTheSettingsItsRows() {
        signIn("13800000001");
        // a sync stage, whichever stage other tests left this account in
        new UserInfoPref_(app).gradeType().put(1);
        // Built with a controller rather than start, so the test can drive pause and resume
        // itself, as when the stage screen covers the settings.
        ActivityController<SettingsActivity_> settings = Robolectric.buildActivity(SettingsActivity_.class).setup();
        clickPreference(settings.get(), "stage");
        settings.pause();
        SelectStageActivity_ stage = startNext(SelectStageActivity_.class);
        row((ListView) stage.findViewById(R.id.stage_list), 1).performClick();
        clickText(stage, "完成");
        await(stage::isFinishing);
        // Settings resumes only after the data manager has a chapter, so the rows the new stage
        // brings are there to click.
        await(() -> DataManager2.getInstance(app).getChapter() != null);
        settings.resume();
        shadowOf(Looper.getMainLooper()).idle();
        clickPreference(settings.get(), "range");
        awaitStarted(RangeActivity_.class);
        // The controller's screen is taken down at the end.
        settings.pause().stop().destroy();
    }
}
