/*
 * Text watcher for the registration password that, after any edit, puts the password tip text and
 * the description color back on the description view.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.activity.RegisterPasswordActivity;

/**
 * Typing puts the password rule back in place of an earlier error.
 */
public class PasswordTextWatcher implements TextWatcher {
    final RegisterPasswordActivity activity;

    public PasswordTextWatcher(RegisterPasswordActivity activity) {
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
        // Both color and text are reset, so a message shown there in another color is fully
        // replaced as soon as the user types.
        activity.mDescTextView.setTextColor(activity.getResources().getColor(R.color.text_description));
        activity.mDescTextView.setText(activity.getResources().getString(R.string.pase_check_password_tip));
    }
}
