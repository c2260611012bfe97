/*
 * Click handler that calls nextStep() on ForgetPasswordActivity_, moving the forgot-password flow
 * forward; the view is unused.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ForgetPasswordActivity_;

public class NextStepClickListener implements
		View.OnClickListener {

	final ForgetPasswordActivity_ activity;

	public NextStepClickListener(
			ForgetPasswordActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.nextStep();
	}
}
