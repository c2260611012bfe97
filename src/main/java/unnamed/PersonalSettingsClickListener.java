package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment_;

/**
 * Opens personal settings on the navigation fragment when the view is clicked.
 */
public class PersonalSettingsClickListener implements View.OnClickListener {
final NavigationFragment_ fragment;
	public PersonalSettingsClickListener(NavigationFragment_ fragment) {
	this.fragment = fragment;}


	@Override
	public void onClick(View v) {
		fragment.launchPersonalSettings();
	}
}
