/*
 * Text watcher for the reset-password fields that calls the activity's showMessage with null after
 * each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.dorvemex.android.shuati.ui.activity.ResetPasswordActivity;

/**
 * Typing in either password field clears an earlier message.
 */
public class PasswordTextWatcher2 implements TextWatcher {
    final ResetPasswordActivity activity;

    public PasswordTextWatcher2(ResetPasswordActivity activity) {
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
        // This runs on every edit, so any earlier message is cleared on the first keystroke in
        // either field it is attached to.
        activity.showMessage(null);
    }
}
