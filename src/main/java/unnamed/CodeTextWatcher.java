/*
 * Only afterTextChanged acts. After every edit it writes null into the activity's mDescTextView,
 * so the old message goes as soon as the code changes.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.dorvemex.android.shuati.ui.activity.RegisterVerifyCodeActivity;

/**
 * Typing clears an earlier message about the code.
 */
public class CodeTextWatcher implements TextWatcher {
    final RegisterVerifyCodeActivity activity;

    public CodeTextWatcher(RegisterVerifyCodeActivity activity) {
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
        // The field is reached directly, so it has to be accessible from this package and set
        // before any text is typed.
        activity.mDescTextView.setText(null);
    }
}
