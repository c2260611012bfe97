package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.dorvemex.android.shuati.ui.activity.LoginActivity_;

/**
 * Opens registration.
 */
public class LoginRegisterClickListener implements OnClickListener {
	final LoginActivity_ activity;
	
	public LoginRegisterClickListener(final LoginActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		activity.goToRegister();
	}
}
