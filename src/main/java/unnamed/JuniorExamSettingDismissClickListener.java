/*
 * Click listener that dismisses JuniorExamSettingActivity's tipDialog; the field is read at click
 * time, so the dialog must exist by then.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.dorvemex.android.shuati.ui.activity.JuniorExamSettingActivity;

public class JuniorExamSettingDismissClickListener implements OnClickListener {
	final JuniorExamSettingActivity activity;
	
	public JuniorExamSettingDismissClickListener(final JuniorExamSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		 activity.tipDialog.dismiss();
	}
}
