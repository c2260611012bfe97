/*
 * Click handler that starts the QQ login by calling qqLogin() on ExtendLoginActivity_; the clicked
 * view is unused.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;

public class QqLoginClickListener implements View.OnClickListener {
	final ExtendLoginActivity_ activity;

	public QqLoginClickListener(
			ExtendLoginActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.qqLogin();
	}

}
