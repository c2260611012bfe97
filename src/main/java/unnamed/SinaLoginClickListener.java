/*
 * Click handler that starts the Sina login by calling sinaLogin() on ExtendLoginActivity_; the
 * clicked view is ignored.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;

public class SinaLoginClickListener implements View.OnClickListener {
	final ExtendLoginActivity_ activity;

	public SinaLoginClickListener(ExtendLoginActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.sinaLogin();
	}

}
