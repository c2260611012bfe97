/*
 * Text watcher for ManageableEditText that, after each edit, shows the action button while there
 * is text and hides it when the field is empty, but only for the delete-all type.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dralatro.common.widget.ManageableEditText;

/**
 * Shows the delete-all button only while there is text to delete.
 */
public class ManageableTextWatcher implements TextWatcher {

    final ManageableEditText editText;

    public ManageableTextWatcher(ManageableEditText editText) {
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
        // For any other type the button's visibility is not touched.
        if (editText.getType() == ManageableEditText.TYPE_DELETE_ALL) {
            // INVISIBLE keeps the button's space, so the field does not change width when the last
            // character is removed.
            ManageableEditText.getActionButton(editText).setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
