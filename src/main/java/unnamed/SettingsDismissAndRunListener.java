/*
 * Confirm handler for the logout dialog: it dismisses the dialog first, then starts logout through
 * the fragment. The dialog is already closed when the logout request begins.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.SettingsFragment;

public class SettingsDismissAndRunListener implements View.OnClickListener {

	final SettingsFragment fragment;
	
	
	public SettingsDismissAndRunListener(SettingsFragment settingsFragment) {
		this.fragment = settingsFragment;
	}


	@Override
	public void onClick(View v) {
		SettingsFragment.getLogoutDialog(fragment).dismiss();
		SettingsFragment.invokeLogout(fragment);
	}

}
