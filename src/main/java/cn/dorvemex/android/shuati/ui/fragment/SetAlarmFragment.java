/*
 * Shows the daily reminder switch and reminder time stored in the user preferences. The switch is
 * set from the stored state before its listener is attached. While resumed, the fragment listens
 * to the preferences so that the time text follows any change to the alarm time key. Static
 * helpers let the listeners read and set the alarmOn flag.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.AlarmSettingClickListener;
import unnamed.AlarmSwitchListener;

/**
 * 每日答题提醒 (tablet settings page): the switch and the time of the reminder.
 */
@EFragment(R.layout.fragment_set_alarm)
public class SetAlarmFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

	@Pref
	public UserInfoPref_ userInfoPref;

	@ViewById(R.id.alarm_switch)
	protected CompoundButton mAlarmSwitch;

	@ViewById(R.id.alarm_time)
	protected TextView mAlarmTime;

	/**
	 * Mirror of the stored switch state, loaded in afterViews and changed through setAlarmOn.
	 */
	private boolean alarmOn;

	/**
	 * Takes no arguments, so a bare instance is enough.
	 */
	public static SetAlarmFragment newInstance() {
		return new SetAlarmFragment_();
	}

	public static boolean isAlarmOn(SetAlarmFragment fragment) {
		return fragment.alarmOn;
	}

	public static void setAlarmOn(SetAlarmFragment fragment, boolean alarmOn) {
		fragment.alarmOn = alarmOn;
	}

	@AfterViews
	protected void afterViews() {
		alarmOn = userInfoPref.isAlarmOn().get();
		// The switch is checked before setOnCheckedChangeListener, so the initial state does not
		// fire the listener.
		mAlarmSwitch.setChecked(alarmOn);
		mAlarmSwitch.setOnCheckedChangeListener(new AlarmSwitchListener(this));
		mAlarmTime.setText(userInfoPref.alarmTime().get());
		mAlarmTime.setOnClickListener(new AlarmSettingClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered only between onResume and onPause, so no preference callback arrives while
		// the fragment is paused.
		userInfoPref.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		userInfoPref.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only the time key is handled; changes to the on/off state leave the switch as it is.
		if (userInfoPref.alarmTime().key().equals(key)) {
			mAlarmTime.setText(userInfoPref.alarmTime().get());
		}
	}
}
