/*
 * Bound to one ManageableEditText at construction. Each click sets its text to the empty string,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.dralatro.common.widget.ManageableEditText;

/**
 * Clears the whole input.
 */
public class DeleteAllClickListener implements View.OnClickListener {

    final ManageableEditText editText;

    public DeleteAllClickListener(ManageableEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("");
    }
}
