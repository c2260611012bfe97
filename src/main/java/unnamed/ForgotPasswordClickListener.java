/*
 * Click handler that forwards the click to forgotPassword() on the ExtendLoginActivity_ it was
 * built with; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;

public class ForgotPasswordClickListener implements
		View.OnClickListener {
	final ExtendLoginActivity_ activity;

	public ForgotPasswordClickListener(
			ExtendLoginActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.forgotPassword();
	}

}
