/*
 * A click sets the inner input view of the labeled field to empty text; the label itself is not
 * touched.
 */
package unnamed;

import android.view.View;

import com.dralatro.common.widget.LabeledEditText;

/**
 * Empties the input.
 */
public class ClearInputClickListener implements View.OnClickListener {

    final LabeledEditText editText;

    public ClearInputClickListener(LabeledEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.getInputView().setText("");
    }
}
