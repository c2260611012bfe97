/*
 * Text watcher for the forgot-password inputs that hides the activity's description view after
 * each edit; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ForgetPasswordActivity;

/**
 * Typing in the number or code field hides the error line.
 */
public class ForgetPasswordTextWatcher implements TextWatcher {
	final ForgetPasswordActivity activity;

	public ForgetPasswordTextWatcher(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// INVISIBLE rather than GONE keeps the view's space, so the layout does not shift while
		// the user types.
		ForgetPasswordActivity.getDescView(activity).setVisibility(View.INVISIBLE);
	}
}
