/*
 * Confirms the forgot-password dialog. It dismisses the dialog, then finishes the activity with
 * result code 1, putting the number currently typed in mMobileEdit into the "phone_number" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ForgetPasswordActivity;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

public class ForgetPasswordConfirmClickListener implements
		View.OnClickListener {
	final ForgetPasswordActivity activity;

	final CommonDialog dialog;

	public ForgetPasswordConfirmClickListener(
			ForgetPasswordActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissing before finish() keeps the dialog from outliving the activity window it is
		// attached to.
		this.dialog.dismiss();
		Intent data = new Intent();
		data.putExtra("phone_number",
				this.activity.mMobileEdit.getInputText());
		this.activity.setResult(1, data);
		this.activity.finish();
	}

}
