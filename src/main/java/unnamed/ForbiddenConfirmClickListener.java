/*
 * Click handler that forwards a confirm click to ForbiddenActivity_.confirm(); it keeps no other
 * state.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ForbiddenActivity_;

public class ForbiddenConfirmClickListener implements
		View.OnClickListener {
	final ForbiddenActivity_ activity;

	public ForbiddenConfirmClickListener(
			ForbiddenActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.confirm();
	}

}
