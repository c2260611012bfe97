package unnamed;

import android.view.View;

import com.dralatro.common.widget.LabeledEditText;

/**
 * Shows the clear button only while the focused input has text.
 */
public class EditTextFocusListener implements View.OnFocusChangeListener {

    final LabeledEditText editText;

    public EditTextFocusListener(LabeledEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only a clear button set up with a background is managed.
        if (editText.deleteBg != 0) {
            // The button shows only when focus arrives on a non-empty input; losing focus always
            // hides it, whatever the text.
            boolean show = hasFocus && editText.getInputView().getText().length() > 0;
            editText.getDeleteButton().setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
