/*
 * Click handler that calls ForgetPasswordActivity's static showExitDialogFor helper, showing the
 * exit dialog instead of finishing the activity directly.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ForgetPasswordActivity;

public class ForgetPasswordExitClickListener implements
		View.OnClickListener {
	final ForgetPasswordActivity activity;

	public ForgetPasswordExitClickListener(
			ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ForgetPasswordActivity.showExitDialogFor(this.activity);
	}

}
