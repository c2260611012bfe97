/*
 * Copies a switch's checked state into the fragment's alarm flag and then saves that flag to the
 * user preferences.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.dorvemex.android.shuati.ui.fragment.SetAlarmFragment;

public class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final SetAlarmFragment fragment;
	
	
	public AlarmSwitchListener(SetAlarmFragment setAlarmFragment) {
		this.fragment = setAlarmFragment;
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SetAlarmFragment.setAlarmOn(fragment, isChecked);
		// The value is read back from the fragment after it is set, so the stored preference
		// matches whatever the fragment now holds.
		fragment.userInfoPref.isAlarmOn().put(SetAlarmFragment.isAlarmOn(fragment));
	}

}
