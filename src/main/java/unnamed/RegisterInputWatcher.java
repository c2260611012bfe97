/*
 * Hides the registration screen's message line whenever the text of a field this watcher is
 * attached to changes, so an old error does not stay on screen while the user corrects the input.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.portal.InputRegisterActivity;

/**
 * Typing in any field hides the message line.
 */
public class RegisterInputWatcher implements TextWatcher {
    final InputRegisterActivity activity;

    public RegisterInputWatcher(InputRegisterActivity activity) {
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
        // INVISIBLE rather than GONE keeps the line's space, so the fields do not shift when the
        // message is hidden or shown again.
        InputRegisterActivity.getMessageView(activity).setVisibility(View.INVISIBLE);
    }
}
