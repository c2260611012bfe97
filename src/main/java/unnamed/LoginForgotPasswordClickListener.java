package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.dorvemex.android.shuati.ui.activity.LoginActivity_;

/**
 * Opens the forgot-password flow.
 */
public class LoginForgotPasswordClickListener implements OnClickListener {
	final LoginActivity_ activity;
	
	public LoginForgotPasswordClickListener(final LoginActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		activity.forgotPassword();
	}
	
	
}
