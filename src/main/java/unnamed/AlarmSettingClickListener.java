/*
 * Opens the alarm settings dialog on a click, but only while the fragment reports the alarm as on;
 * when the alarm is off, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.SetAlarmFragment;
import cn.dorvemex.android.shuati.ui.views.AlarmSettingDialog;

public class AlarmSettingClickListener implements View.OnClickListener {

	final SetAlarmFragment fragment;
	
	
	public AlarmSettingClickListener(SetAlarmFragment setAlarmFragment) {
		this.fragment = setAlarmFragment;
	}


	@Override
	public void onClick(View v) {
		if (SetAlarmFragment.isAlarmOn(fragment)) {
			new AlarmSettingDialog(fragment.getActivity()).show();
		}
	}

}
