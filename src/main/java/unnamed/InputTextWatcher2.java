/*
 * Text watcher that, after each edit, shows the labeled input's clear button only while the input
 * has focus and holds text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dralatro.common.widget.LabeledEditText;

/**
 * Shows the clear button while the focused input has text.
 */
public class InputTextWatcher2 implements TextWatcher {

    final LabeledEditText editText;

    public InputTextWatcher2(LabeledEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A zero deleteBg means no clear button was set up, so its visibility is left alone.
        if (editText.deleteBg != 0) {
            // Focus is checked too, so text set on an unfocused field does not reveal the button.
            boolean show = editText.getInputView().hasFocus() && s.length() > 0;
            editText.getDeleteButton().setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
