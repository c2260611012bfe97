/*
 * Click listener that calls JuniorExamSettingActivity.submitSetting for the activity passed at
 * construction, whichever view was clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.dorvemex.android.shuati.ui.activity.JuniorExamSettingActivity;

public class JuniorExamSettingFirstClickListener implements OnClickListener {
	final JuniorExamSettingActivity activity;
	
	public JuniorExamSettingFirstClickListener(final JuniorExamSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		JuniorExamSettingActivity.submitSetting(activity);
	}
}
