/*
 * Builds a preference settings screen whose rows depend on the stored grade type and on whether
 * the device is a tablet. Values come from UserInfoPref_ and are shown as row summaries. The
 * fragment listens for shared-preference changes only between onResume and onPause, and refreshes
 * summaries or reschedules the daily alarm when a change arrives. On tablets, row clicks are
 * forwarded to the host activity through OnSettingItemClickListener; on phones they open
 * activities or dialogs directly. Logout and range-list network responses go to listener classes
 * that read and write this fragment's private state through the static accessors.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.RangeListBean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;
import cn.dorvemex.android.shuati.ui.activity.SelectStageActivity;
import cn.dorvemex.android.shuati.ui.activity.NotificationActivity;
import cn.dorvemex.android.shuati.ui.activity.RangeActivity_;
import cn.dorvemex.android.shuati.ui.receiver.AlarmReceiver;
import cn.dorvemex.android.shuati.ui.views.AlarmSettingDialog;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Calendar;
import java.util.TimeZone;

import unnamed.LogoutResponseListener;
import unnamed.RangeListResponseListener;
import unnamed.SettingsDismissAndRunListener;
import unnamed.SettingsDismissListener;

public class SettingsFragment
        extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener
{
    /**
     * Request code for the range picker; onActivityResult matches on it to take the picked range
     * list back.
     */
    public static final int REQUEST_RANGE = 0x204;
    private ListView listView;

    /**
     * Created in onCreate, and again in onResume if still null, before anything reads the stored
     * grade, alarm or school values.
     */
    private UserInfoPref_ userInfoPref;
    private boolean isTablet;
    private boolean alarmOn;
    private String alarmTime;

    /**
     * Cached stage value. onResume compares it with the stored value to detect a stage changed on
     * another screen. Values 1 and 2 get the textbook row; 3 and 4 get a range row on phones;
     * getSchoolName accepts only 1 to 4.
     */
    private int gradeType;
    /**
     * Range list handed to RangeActivity_. It is set by setRangeBean and by a successful
     * range-picker result, and cleared when the stage changes.
     */
    private RangeListBean rangeBean;
    /**
     * Read from the arguments in onCreate. Zero selects the empty notification icon, and the count
     * is reset to zero when the notification row is clicked.
     */
    private int unreadNotifyCount;
    private CommonDialog logoutDialog;
    /**
     * Shown while a logout request runs and dismissed in onDestroy if still present.
     */
    public Dialog loadingDialog;

    /**
     * Each key serves both for findPreference lookups and as a case in onSharedPreferenceChanged,
     * so it has to equal the key of the matching preference row.
     */
    public static final String KEY_ALARM_TIME = "alarmTime";
    public static final String KEY_EXAM_RANGE = "range";
    public static final String KEY_EXAM_DATE = "date";
    public static final String KEY_IS_ALARM_ON = "isAlarmOn";
    public static final String KEY_STAGE = "stage";
    public static final String KEY_SCHOOL = "school";
    public static final String KEY_NOTIFICATION = "notify";
    public static final String KEY_FEEDBACK = "feedback";
    public static final String KEY_ABOUT = "about";
    public static final String KEY_TEXTBOOK = "textbook";
    public static final String KEY_LOGOUT = "logout";

    /**
     * Set in onAttach; only the tablet click path calls it.
     */
    private SettingsFragment$OnSettingItemClickListener itemClickListener;

    // Static accessors used by the listener classes in the unnamed package
    public static RangeListBean setRangeBean(SettingsFragment fragment, RangeListBean rangeBean)
    {
        // Returns the stored value so a caller can use it in the same expression.
        fragment.rangeBean = rangeBean;
        return rangeBean;
    }

    public static CommonDialog getLogoutDialog(SettingsFragment fragment)
    {
        return fragment.logoutDialog;
    }

    public static void invokeLogout(SettingsFragment fragment)
    {
        fragment.logout();
    }

    public static UserInfoPref_ getUserInfoPref(SettingsFragment fragment)
    {
        return fragment.userInfoPref;
    }

    public static RangeListBean getRangeBean(SettingsFragment fragment)
    {
        return fragment.rangeBean;
    }

    public static int getGradeType(SettingsFragment fragment)
    {
        return fragment.gradeType;
    }

    /**
     * The count goes into the argument bundle rather than a field, so readArguments can recover it
     * in onCreate after the fragment is recreated.
     */
    public static SettingsFragment newInstance(int unreadNotifyCount)
    {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putInt("unreadNotifyCount", unreadNotifyCount);
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments()
    {
        Bundle args = getArguments();
        if (args != null)
        {
            // A missing key leaves the count at 0, which shows the empty notification icon.
            unreadNotifyCount = args.getInt("unreadNotifyCount", 0);
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Attaching to an activity that does not implement the callback fails with
        // IllegalArgumentException, so every host must implement it.
        if (activity instanceof SettingsFragment$OnSettingItemClickListener)
        {
            itemClickListener = (SettingsFragment$OnSettingItemClickListener) activity;
        }
        else
        {
            throw new IllegalArgumentException("activity has to implement OnSettingItemClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // isTablet and userInfoPref must be ready before initPreferences, because it reads both to
        // decide which rows to add.
        isTablet = ChampionApplication.isTablet();
        if (userInfoPref == null)
        {
            userInfoPref = new UserInfoPref_(getActivity());
        }
        gradeType = userInfoPref.gradeType().get();
        initPreferences();
        readArguments();
    }

    private void initPreferences()
    {
        // Clearing first lets onResume call this again after a stage change without stacking
        // duplicate rows.
        if (getPreferenceScreen() != null)
            getPreferenceScreen().removeAll();
        addPreferencesFromResource(R.xml.pref_alarm);
        findPreference(SettingsFragment.KEY_IS_ALARM_ON).setOnPreferenceClickListener(this);
        addPreferencesFromResource(R.xml.pref_stage);
        // Stages 1 and 2 add the textbook row. Stage 3 adds the senior range row and stage 4 the
        // junior one, on phones only. Any other value adds neither.
        switch (userInfoPref.gradeType().get())
        {
            case 1:
            case 2:
                addPreferencesFromResource(R.xml.pref_textbook);
                findPreference(SettingsFragment.KEY_TEXTBOOK).setOnPreferenceClickListener(this);
                break;
            case 3:
                if (!isTablet)
                {
                    addPreferencesFromResource(R.xml.pref_range_senior);
                    findPreference(SettingsFragment.KEY_EXAM_RANGE).setOnPreferenceClickListener(this);
                }
                break;
            case 4:
                if (!isTablet)
                {
                    addPreferencesFromResource(R.xml.pref_range_junior);
                    findPreference(SettingsFragment.KEY_EXAM_RANGE).setOnPreferenceClickListener(this);
                }
                break;
        }
        // Only tablets get the school row; onResume and getSchoolName fill its summary.
        if (isTablet)
        {
            addPreferencesFromResource(R.xml.pref_school);
            findPreference(SettingsFragment.KEY_SCHOOL).setOnPreferenceClickListener(this);
        }
        addPreferencesFromResource(R.xml.pref_general);
        findPreference(SettingsFragment.KEY_ABOUT).setOnPreferenceClickListener(this);
        findPreference(SettingsFragment.KEY_STAGE).setOnPreferenceClickListener(this);
        findPreference(SettingsFragment.KEY_NOTIFICATION).setOnPreferenceClickListener(this);

        // The phone branch expects alarm-time and logout rows among the loaded resources, and the
        // tablet branch a feedback row. findPreference returns null for an absent key.
        if (!isTablet)
        {
            findPreference(SettingsFragment.KEY_ALARM_TIME).setOnPreferenceClickListener(this);
            findPreference(KEY_LOGOUT).setOnPreferenceClickListener(this);
        }
        else
        {
            findPreference(KEY_FEEDBACK).setOnPreferenceClickListener(this);
        }
    }

    /**
     * Returns the list found in onCreateView; it is null before the view is inflated.
     */
    public ListView getListView()
    {
        return listView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // PreferenceFragment binds its rows to the ListView with android.R.id.list, so the custom
        // layout must contain one.
        listView = (ListView) view.findViewById(android.R.id.list);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Ranges are fetched only where a range row exists, meaning on phones for stages 3 and 4.
        if (!isTablet)
        {
            if (userInfoPref.gradeType().get() == 4
                    || userInfoPref.gradeType().get() == 3)
                fetchRanges();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Registered here and removed in onPause, so preference changes update rows only while the
        // screen is in the foreground.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        if (userInfoPref == null)
        {
            userInfoPref = new UserInfoPref_(getActivity());
        }
        // A stage changed on the stage screen gets that stage's rows; the range picker fetches its
        // own list while rangeBean is null.
        if (gradeType != userInfoPref.gradeType().get())
        {
            initPreferences();
            rangeBean = null;
        }
        // Re-read on every resume so the stage summary matches a change made while this screen was
        // hidden.
        gradeType = userInfoPref.gradeType().get();
        findPreference(KEY_STAGE).setSummary(Constant.getStageName(gradeType));
        alarmOn = userInfoPref.isAlarmOn().get();

        if (isTablet)
        {
            // Tablets show the alarm state as a text summary ("on" or "not on") instead of a
            // checkbox.
            findPreference(KEY_IS_ALARM_ON).setSummary(alarmOn ? "开启" : "未开启");
            // getSchoolName throws IllegalArgumentException if the stored stage is outside 1 to 4.
            findPreference(KEY_SCHOOL).setSummary(getSchoolName());
        }
        else
        {
            ((CheckBoxPreference) findPreference(KEY_IS_ALARM_ON)).setChecked(alarmOn);
            // The alarm-time row can only be tapped while the alarm is on.
            findPreference(KEY_ALARM_TIME).setEnabled(alarmOn);
            // Cached here because onSharedPreferenceChanged uses this value when the alarm is
            // switched on.
            alarmTime = userInfoPref.alarmTime().get();
            Preference preference = findPreference(SettingsFragment.KEY_ALARM_TIME);
            preference.setOnPreferenceClickListener(this);
            preference.setSummary(alarmTime);
            // Only stage 4 gets exam-date and range summaries on resume. The date summary is the
            // year and the stored date string joined by a hyphen, and is skipped if either is
            // missing.
            if (gradeType == 4)
            {
                int juniorExamYear = userInfoPref.juniorExamYear().get();
                String juniorExamDate = userInfoPref.juniorExamDate().get();
                if (juniorExamYear != 0 && !TextUtils.isEmpty(juniorExamDate))
                {
                    findPreference(KEY_EXAM_DATE).setSummary(juniorExamYear + "-" + juniorExamDate);
                }
                int juniorRangeNumber = userInfoPref.juniorRangeNumber().get();
                // A count of 0 clears the summary. Otherwise the count is formatted into the text;
                // for example, 3 gives "已选择3个地区的题目".
                if (juniorRangeNumber == 0)
                    findPreference(KEY_EXAM_RANGE).setSummary("");
                else
                    findPreference(KEY_EXAM_RANGE).setSummary(String.format("已选择%d个地区的题目", juniorRangeNumber));
            }

        }
        // The icon reflects the count from the arguments, or 0 after the notification row has been
        // clicked.
        if (unreadNotifyCount == 0)
            findPreference(KEY_NOTIFICATION).setIcon(R.drawable.shape_icon_notification_null);
        else
            findPreference(KEY_NOTIFICATION).setIcon(R.drawable.shape_icon_notification);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Updates only the stage summary. Unlike onResume, it does not rebuild rows for the new stage.
     */
    public void refreshStage()
    {
        gradeType = userInfoPref.gradeType().get();
        findPreference(KEY_STAGE).setSummary(Constant.getStageName(gradeType));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        switch (key)
        {
            // On phones, switching on schedules the alarm with the time cached in onResume. That
            // method always runs before this listener is registered, so the cached time is set.
            // Switching off cancels the alarm.
            case KEY_IS_ALARM_ON:
                alarmOn = userInfoPref.isAlarmOn().get();
                if (isTablet)
                {
                    findPreference(KEY_IS_ALARM_ON).setSummary(alarmOn ? "开启" : "未开启");
                }
                else
                {
                    if (alarmOn)
                        scheduleAlarm(alarmTime);
                    else
                        cancelAlarm();
                    findPreference(KEY_ALARM_TIME).setEnabled(alarmOn);
                }
                break;
            // Re-reads the new time, shows it, and reschedules. scheduleAlarm cancels the earlier
            // alarm first, so only one stays pending.
            case KEY_ALARM_TIME:
                alarmTime = userInfoPref.alarmTime().get();
                findPreference(key).setSummary(alarmTime);
                scheduleAlarm(alarmTime);

                break;
            // Here the summary is only the exam year for stage 4 or 3. onResume instead shows year
            // and date.
            case KEY_EXAM_DATE:
                if (gradeType == 4)
                {
                    findPreference(key).setSummary(String.valueOf(userInfoPref.juniorExamYear().get()));
                }
                else if (gradeType == 3)
                {
                    findPreference(key).setSummary(String.valueOf(userInfoPref.seniorExamYear().get()));
                }

                break;
            case KEY_STAGE:
            // The raw stored key name is matched as well, so a stage written under either key
            // refreshes the summary.
            case "gradeType":
                gradeType = userInfoPref.gradeType().get();
                findPreference(KEY_STAGE).setSummary(Constant.getStageName(gradeType));
                break;
            case KEY_SCHOOL:
                findPreference(KEY_SCHOOL).setSummary(getSchoolName());
                break;
            case KEY_EXAM_RANGE:
                // The range count summary is updated only on phones and only for stage 4.
                if (!isTablet)
                {
                    if (gradeType == 4)
                    {
                        int totalCount = userInfoPref.juniorRangeNumber().get();
                        if (totalCount > 0)
                            findPreference(KEY_EXAM_RANGE)
                                    .setSummary(String.format("已选择%d个地区的题目", totalCount));
                        else
                            findPreference(KEY_EXAM_RANGE).setSummary("");
                    }
                }
                break;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // True by default. Only the phone default case reports a click as unhandled; tablet clicks
        // always return true, even without a listener.
        boolean handled = true;
        if (isTablet)
        {
            if (itemClickListener != null)
            {
                if (KEY_SCHOOL.equals(preference.getKey()))
                {
                    // The school row passes the current school name as extra; every other tablet
                    // row passes null. The activity always receives false as the handled flag.
                    itemClickListener.onItemClick(KEY_SCHOOL, false, getSchoolName());
                }
                else
                {
                    if (KEY_NOTIFICATION.equals(preference.getKey()))
                    {
                        // The unread state and icon are cleared before the host opens the
                        // notifications, so returning shows no badge.
                        unreadNotifyCount = 0;
                        findPreference(KEY_NOTIFICATION).setIcon(R.drawable.shape_icon_notification_null);
                    }
                    itemClickListener.onItemClick(preference.getKey(), false, null);
                }
            }
        }
        else
        {
            switch (preference.getKey())
            {
                case KEY_NOTIFICATION:
                    unreadNotifyCount = 0;
                    NotificationActivity.startActivity(getActivity());
                    break;
                case SettingsFragment.KEY_ALARM_TIME:
                    // Tapping the time row does nothing while the alarm is off.
                    if (alarmOn)
                        new AlarmSettingDialog(getActivity()).show();
                    break;
                case SettingsFragment.KEY_STAGE:
                    SelectStageActivity.startActivity(getActivity());
                    break;
                case SettingsFragment.KEY_EXAM_RANGE:
                    Intent intent = new Intent(getActivity(), RangeActivity_.class);
                    // May be null if the range fetch has not finished or the stage just changed.
                    intent.putExtra("rangeListBean", rangeBean);
                    startActivityForResult(intent, REQUEST_RANGE);
                    break;
                case KEY_LOGOUT:
                    logoutDialog = new CommonDialog(getActivity());
                    logoutDialog.setMessage("真的要退出刷题有道吗？");
                    // Both buttons get their listener built with this fragment; the listeners
                    // reach the dialog and logout through the static accessors.
                    logoutDialog.setCancelButton("取消", new SettingsDismissListener(SettingsFragment.this));
                    logoutDialog.setOkButton("确定", new SettingsDismissAndRunListener(SettingsFragment.this));
                    logoutDialog.show();
                    break;
                default:
                    handled = false;
                    break;
            }
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case REQUEST_RANGE:
                // rangeBean is replaced only when the picker returns RESULT_OK with data; a cancel
                // keeps the previous list.
                if (resultCode == Activity.RESULT_OK)
                {
                    if (data != null)
                        rangeBean = (RangeListBean) data.getExtras().getSerializable("rangeListBean");
                }
                break;
        }
    }

    private void logout()
    {
        // The loading dialog is created before the request and shown after it is started.
        // LogoutResponseListener receives the result together with this fragment.
        loadingDialog = ChampionApplication.createLoadingDialog(getActivity(), "正在注销登录...",
                getActivity());
        Network network = new Network(getActivity());
        network.logout(new LogoutResponseListener(this, getActivity()));
        loadingDialog.show();

    }

    /**
     * Schedules a daily broadcast at the given "HH:mm" time in GMT+8. For example, at 21:00 GMT+8
     * with "07:30", today's 07:30 has passed, so the target moves to tomorrow's 07:30. The 10.5 h
     * delay (37,800,000 ms) is added to elapsedRealtime, and the alarm then repeats every
     * 86,400,000 ms.
     */
    private void scheduleAlarm(String timeOfDay)
    {
        // 若定时，重新scheduleAlarm
        long INTERVAL_DAILY = 1000 * 60 * 60 * 24;
        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
        // Uses the same request code 0 and intent as cancelAlarm, so both refer to one
        // PendingIntent and either can cancel the other's alarm.
        PendingIntent pIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        // Cancels any earlier schedule first, so changing the time does not leave a second
        // repeating alarm.
        alarmManager.cancel(pIntent);
        String[] times = timeOfDay.split(":");
        int hour = Integer.parseInt(times[0]);
        int minute = Integer.parseInt(times[1]);
        // The alarm uses ELAPSED_REALTIME_WAKEUP, so the wall-clock delay computed below is added
        // to boot-relative time rather than used directly.
        long timeRemaining = SystemClock.elapsedRealtime();
        long systemTime = System.currentTimeMillis();
        long alarmTimeTimeZone;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The time zone is changed after the instant is set, so the hour and minute fields set
        // next are read in GMT+8, whatever the device's zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        alarmTimeTimeZone = calendar.getTimeInMillis();
        // If the target time of day has already passed, it rolls to the next day; a target equal
        // to the current millisecond is kept.
        if (systemTime > alarmTimeTimeZone)
        {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            alarmTimeTimeZone = calendar.getTimeInMillis();
        }

        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                timeRemaining + (alarmTimeTimeZone - systemTime), INTERVAL_DAILY, pIntent);
    }

    /**
     * Cancels whatever scheduleAlarm set, because the intent and request code match.
     */
    private void cancelAlarm()
    {
        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
        PendingIntent pIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pIntent);
    }

    /**
     * The stored school is JSON. Stages 1 and 4 read the junior entry, 2 and 3 the senior one, and
     * any other stage throws. The result falls back from school name to city to province, and is
     * null when the stored value is empty, fails to parse, or has none of these.
     */
    private String getSchoolName()
    {
        String school = null;
        switch (gradeType)
        {
            case 4:
            case 1:
                school = userInfoPref.juniorSchool().get();
                break;
            case 3:
            case 2:
                school = userInfoPref.seniorSchool().get();
                break;
            default:
                throw new IllegalArgumentException("unknown stage: " + gradeType);
        }
        if (TextUtils.isEmpty(school))
            return null;
        try
        {
            UserSchoolInfoBean bean = new Gson().fromJson(school, UserSchoolInfoBean.class);
            if (bean != null)
            {
                if (!TextUtils.isEmpty(bean.getSchoolName()))
                {
                    return bean.getSchoolName();
                }
                else if (!TextUtils.isEmpty(bean.getCityName()))
                {
                    return bean.getCityName();
                }
                else if (!TextUtils.isEmpty(bean.getProvinceName()))
                {
                    return bean.getProvinceName();
                }
            }
        }
        catch (JsonSyntaxException e)
        {
            Log.e("SettingsFragment", Log.getStackTraceString(e));
        }
        return null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Dismissing here keeps the dialogs from outliving the fragment's activity.
        if (logoutDialog != null)
            logoutDialog.dismiss();
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    private void fetchRanges()
    {
        // The response goes to RangeListResponseListener, which holds this fragment and its
        // activity.
        Network network = new Network(this);
        network.getRanges(new RangeListResponseListener(this, getActivity()));
    }
}
