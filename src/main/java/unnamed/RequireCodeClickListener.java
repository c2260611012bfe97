/*
 * Click handler that asks ForgetPasswordActivity_ for a verification code through requireCode();
 * the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ForgetPasswordActivity_;

public class RequireCodeClickListener implements
		View.OnClickListener {
	final ForgetPasswordActivity_ activity;

	public RequireCodeClickListener(
			ForgetPasswordActivity_ activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		this.activity.requireCode();

	}

}
