/*
 * Cancel handler for the settings fragment's logout dialog; it only dismisses the dialog and does
 * nothing else.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.SettingsFragment;

public class SettingsDismissListener implements View.OnClickListener {

	final SettingsFragment fragment;
	
	
	public SettingsDismissListener(SettingsFragment settingsFragment) {
		this.fragment = settingsFragment;
	}


	@Override
	public void onClick(View v) {
		SettingsFragment.getLogoutDialog(fragment).dismiss();
		
	}

}
