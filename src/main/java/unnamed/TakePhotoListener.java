/*
 * Click handler for one option of a dialog: it calls takePhoto on the note fragment and then
 * dismisses the dialog it was given, so a single click does both.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.EditNoteFragment;

public class TakePhotoListener implements View.OnClickListener {

    final Dialog dialog;
    final EditNoteFragment fragment;

    public TakePhotoListener(EditNoteFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.takePhoto();
        dialog.dismiss();
    }
}
