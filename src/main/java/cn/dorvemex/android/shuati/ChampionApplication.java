/*
 * Application class that installs MultiDex before onCreate, then starts the cloud backend, push
 * callback, installation record, launch counter and request manager, and re-arms the daily alarm
 * saved in preferences. appContext is assigned only in onCreate. Every static helper that calls
 * getContext reads it, so these helpers are meant to run after application start. They include the
 * network check and the token and uid lookups. Login state lives in two places: the process-wide
 * logined flag and the UserInfoPref_ preferences, which startMainActivity wipes on logout.
 */
package cn.dorvemex.android.shuati;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity;
import cn.dorvemex.android.shuati.ui.activity.MainActivity;
import cn.dorvemex.android.shuati.ui.activity.MainActivity_;
import cn.dorvemex.android.shuati.ui.receiver.AlarmReceiver;
import cn.dorvemex.android.shuati.utils.EntryPolicy;

import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.PushService;
import com.baidu.mobstat.StatService;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.Calendar;
import java.util.TimeZone;

import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.InstallationSaveCallback;
import unnamed.LoadingCancelListener;

@EApplication
public class ChampionApplication extends MultiDexApplication {

    /**
     * Blank finals, each assigned exactly once in the static block at the end of the class.
     */
    public static final String LEAN_CLOUD_APP_ID;
    public static final String LEAN_CLOUD_APP_KEY;
    public static final String LEAN_CLOUD_MASTER_KEY;

    /**
     * JSON-style text with unquoted keys, giving a quiz id, name, year and date.
     */
    public static final String DEFAULT_QUIZ = "{\n" +
            "id: \"3\",\n" +
            "name: \"北京（理科）\",\n" +
            "year: \"2014\",\n" +
            "date: \"2014-06-07\"\n" +
            "}";

    /**
     * Injected by AndroidAnnotations; in ChampionApplication_ it is built in initPref before this
     * class's onCreate runs.
     */
    @Pref
    protected UserInfoPref_ mUserInfoPref;

    private static Context appContext;
    private static String userName;

    /**
     * Kept only in memory, so it starts false in every new process; startMainActivity resets it to
     * false.
     */
    private static boolean logined;

    /**
     * True when the active network is connected or still connecting; false when there is no active
     * network at all.
     */
    public static boolean checkNetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    public static boolean isTablet() {
        // True only when the build flavor equals "tablet"; with the current FLAVOR "wdj" it
        // returns false.
        return Constant.FLAVOR_TABLET.equals(BuildConfig.FLAVOR);
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setIsLogined(boolean isLogined) {
        logined = isLogined;
    }

    public static boolean isLogined() {
        return logined;
    }

    /**
     * 启动应用主页
     */
    public static void startMainActivity(Context context) {
        //退出时需要保护本地化恢复的数据
        final UserInfoPref_ pref = new UserInfoPref_(context);
        // The mobile number is read before clear() and written back afterwards, so it is the only
        // preference that survives the logout wipe.
        String mobile = pref.mobile().get();
        pref.clear();
        pref.mobile().put(mobile);
        ChampionApplication.setIsLogined(false);
        // The login screen itself only needs the wipe above, so navigation and the transition are
        // skipped.
        if(context instanceof ExtendLoginActivity) {
            return;
        }
        // From the main screen, that screen is finished and login opens; from anywhere else
        // MainActivity_ is brought forward with CLEAR_TOP and action code 12.
        if(context instanceof MainActivity) {
            ((MainActivity) context).finish();
            ExtendLoginActivity.startLoginActivity(context);
        } else {
            Intent intent = new Intent(context, MainActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(Constant.KEY_ACTION, 12);
            context.startActivity(intent);
        }
        // The exit animation can only be overridden on an Activity; other contexts start the
        // screen with no override.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(
                    R.anim.zoom_exit, 0);
        }
    }

    public static Dialog createLoadingDialog(Context context, String title, Object object) {
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        // Any theme other than THEME_DAY (0) gets the night layout.
        if (new UserInfoPref_(context).theme().get() == Constant.THEME_DAY) {
            dialog.setContentView(R.layout.dialog_loading);
        } else {
            dialog.setContentView(R.layout.dialog_loading_night);
        }

        // Touching outside does not dismiss the dialog, but Back still cancels it, because a
        // Dialog is cancelable by default.
        dialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.loadingTitleTv);
        // Guards against a layout that has no loadingTitleTv view.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        // A cancel listener is attached only when object is non-null; otherwise cancelling just
        // closes the dialog.
        if (object != null) {
            LoadingCancelListener loadingCancelListener = new LoadingCancelListener(context, object);
            dialog.setOnCancelListener(loadingCancelListener);
        }

        return dialog;
    }

    /***
     * 判断当前是否登录
     */
    public static boolean isTokenEmpty() {
        UserInfoPref_ pref = new UserInfoPref_(ChampionApplication.getContext());
        String token = pref.token().get();
        // TextUtils.isEmpty treats both null and "" as empty, so a missing token also counts as
        // logged out.
        if (TextUtils.isEmpty(token)) {
            return true;
        } else {
            return false;
        }
    }
    
    public static boolean isUidEmpty() {
        UserInfoPref_ pref = new UserInfoPref_(ChampionApplication.getContext());
        String uId = pref.uId().get();
        if (TextUtils.isEmpty(uId)) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Returns the stored value as is, which may be null or empty; use isUidEmpty to test it first.
     */
    public static String getUid() {
        UserInfoPref_ pref = new UserInfoPref_(ChampionApplication.getContext());
        String uid = pref.uId().get();
        return uid;
    }
    
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that classes in the secondary dex files can load before
        // onCreate and anything it touches.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that every later step and every static helper can reach the context.
        appContext = this;

        //init pgyer
        if (BuildConfig.CHANNEL.equals("pgyer")) {
            // Crash reporting is registered only for the "pgyer" channel; with CHANNEL "wdj" this
            // is skipped.
            PgyCrashManager.register(this, "YOUR_PGYER_APP_ID");
        }

        // 初始化开发者账号信息
        AVOSCloud.initialize(getApplicationContext(), LEAN_CLOUD_APP_ID, LEAN_CLOUD_APP_KEY);
        AVOSCloud.setDebugLogEnabled(BuildConfig.DEBUG);
        PushService.setDefaultPushCallback(this, MainActivity_.class);

        // 保存安装信息
        AVInstallation.getCurrentInstallation().saveInBackground(new InstallationSaveCallback(this));

        // 应用启动计数
        new EntryPolicy(this).launchCountAdd();
        // Called only for its effect; the returned instance is discarded.
        RequestManager.getInstance(getApplicationContext());

        Log.i("shuati.Application", "Application's onCreate.");

        // 如果设置了闹钟，根据原来的设定，重设一下闹钟
        UserInfoPref_ pref = new UserInfoPref_(appContext);
        // AlarmManager alarms do not survive a reboot, so each start re-registers the stored alarm
        // time.
        if (pref.isAlarmOn().get()) {
            String alarmTimeStr = pref.alarmTime().get();
            scheduleAlarm(alarmTimeStr);
        }

        //初始化百度统计服务
        if (BuildConfig.DEBUG) {
            // Statistics debug mode follows BuildConfig.DEBUG, which is false in this release
            // build.
            StatService.setDebugOn(true);
        } else {
            StatService.setDebugOn(false);
        }
    }

    /**
     * Sets a repeating daily wake-up broadcast to AlarmReceiver at the next occurrence of the
     * stored time in GMT+8. cancel() runs first on an equal PendingIntent (same intent, request
     * code 0), so calling this again replaces the old alarm instead of adding a second one.
     */
    private void scheduleAlarm(String alarmTimeStr) {
        // 闹钟的启动
        Intent intent = new Intent(appContext, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);

        // Expects "H:mm" text. A string with no colon throws ArrayIndexOutOfBoundsException, and
        // non-numeric parts throw NumberFormatException.
        String[] split = alarmTimeStr.split(":");
        int hour = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);

        long triggerAtTime = SystemClock.elapsedRealtime();
        long timeInMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Changing the zone keeps the instant, so the hour and minute set next are read as GMT+8
        // wall-clock time.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long millis = calendar.getTimeInMillis();
        // If the time is already past today, the alarm moves to tomorrow; at 21:00 with "20:30",
        // the target becomes 20:30 on the next day.
        if (timeInMillis > millis) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            millis = calendar.getTimeInMillis();
        }

        // The wall-clock gap is added to elapsedRealtime because the alarm uses the elapsed clock;
        // a target 2.5 hours away adds 9,000,000 ms, and then it repeats every INTERVAL_DAY.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                triggerAtTime + millis - timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    static {
        LEAN_CLOUD_APP_ID = "YOUR_LEANCLOUD_APP_ID";
        LEAN_CLOUD_APP_KEY = "YOUR_LEANCLOUD_APP_KEY";
        LEAN_CLOUD_MASTER_KEY = "YOUR_LEANCLOUD_MASTER_KEY";
    }

}
