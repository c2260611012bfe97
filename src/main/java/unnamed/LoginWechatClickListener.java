/*
 * Click listener that calls wechatLogin on the ExtendLoginActivity_ it was built with, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;

public class LoginWechatClickListener implements OnClickListener {
	
	final ExtendLoginActivity_ activity;
	
	public LoginWechatClickListener (final ExtendLoginActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		activity.wechatLogin();
	}
}
