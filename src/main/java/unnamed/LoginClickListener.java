/*
 * Click handler that starts account login by calling login() on ExtendLoginActivity_; the clicked
 * view is ignored.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;

public class LoginClickListener implements View.OnClickListener {
	final ExtendLoginActivity_ activity;

	public LoginClickListener(
			ExtendLoginActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.login();

	}

}
