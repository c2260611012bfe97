/*
 * Click handler that only dismisses the CommonDialog it was built with; the forgot-password
 * activity is stored alongside it but is not touched when the click arrives.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ForgetPasswordActivity;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

public class DialogDismissClickListener implements
		View.OnClickListener {
	final ForgetPasswordActivity activity;

	final CommonDialog dialog;

	public DialogDismissClickListener(
			ForgetPasswordActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;

	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}

}
