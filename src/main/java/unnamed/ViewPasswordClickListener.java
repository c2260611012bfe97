/*
 * Switches a ManageableEditText between showing and masking its password. The action button's
 * checked state decides: checked shows plain text, unchecked masks it. The cursor is then moved
 * back to the end of the text.
 */
package unnamed;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import cn.dorvemex.android.shuati.ui.views.CheckableImageButton;

import com.dralatro.common.widget.ManageableEditText;

/**
 * Toggles between showing and hiding the password; the cursor stays at the end.
 */
public class ViewPasswordClickListener implements View.OnClickListener {

    final ManageableEditText editText;

    public ViewPasswordClickListener(ManageableEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        CheckableImageButton button = ManageableEditText.getActionButton(editText);
        EditText input = ManageableEditText.getEditText(editText);
        // The button is toggled first, so isChecked below returns the new state.
        button.toggle();
        input.setTransformationMethod(button.isChecked()
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Changing the transformation method can move the cursor, so it is set to the text length;
        // for "abc123" that is 6.
        input.setSelection(input.getText().length());
    }
}
