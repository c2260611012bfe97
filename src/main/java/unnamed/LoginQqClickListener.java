package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.dorvemex.android.shuati.ui.activity.LoginActivity_;

/**
 * Starts the QQ login.
 */
public class LoginQqClickListener implements OnClickListener {
	final LoginActivity_ activity;
	
	public LoginQqClickListener(final LoginActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		activity.qqLogin();
	}
	
	
}
