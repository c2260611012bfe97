package cn.dorvemex.android.shuati.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import cn.dorvemex.android.shuati.ChampionApplication;

/**
 * Base of the registration steps: a loading dialog, the step's own "next", and the way back to
 * sign-in.
 */
public abstract class RegisterBaseActivity extends Activity {

	/**
	 * Tagged with the activity, so cancelling it cancels the step's requests.
	 */
	public Dialog loadingDialog;

	public void showProgress(String message) {
		// Only one dialog shows at a time.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingDialog = ChampionApplication.createLoadingDialog(this, message, this);
		loadingDialog.show();
	}

	/**
	 * Each step's own submit action, bound by the subclass to its confirm button.
	 */
	public abstract void goToNext();

	/**
	 * Leaves registration for the sign-in screen; CLEAR_TOP closes the steps above it.
	 */
	public void goToLogin() {
		ExtendLoginActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
		// finish also closes this step when no sign-in screen is below it for CLEAR_TOP to clear.
		finish();
	}
}
