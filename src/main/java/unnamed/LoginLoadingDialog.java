/*
 * Wraps a Dialog in the progress_dialog style that shows a changeable message during login.
 * showMessage sets the text and shows the dialog only if it is hidden, and hide dismisses only if
 * it is showing, so calling either twice in a row does nothing extra.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.activity.ExtendLoginActivity;

public class LoginLoadingDialog {
	final ExtendLoginActivity activity;
	private Dialog dialog;
	private TextView messageView;

	public LoginLoadingDialog(ExtendLoginActivity activity, Context context) {
		this.activity = activity;
		dialog = new Dialog(context, R.style.progress_dialog);
		dialog.setContentView(R.layout.dialog_login2);
		dialog.setCanceledOnTouchOutside(false);
		messageView = (TextView) dialog.findViewById(R.id.message);
		// The message starts empty until the first showMessage call.
		messageView.setText("");
	}

	public void showMessage(String message) {
		this.messageView.setText(message);
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public void hide() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
