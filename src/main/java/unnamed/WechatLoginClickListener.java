/*
 * Click handler that starts the WeChat login by calling wechatLogin() on ExtendLoginActivity_; the
 * view is unused.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity_;

public class WechatLoginClickListener implements
		View.OnClickListener {
	final ExtendLoginActivity_ activity;

	public WechatLoginClickListener(
			ExtendLoginActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.wechatLogin();
	}

}
