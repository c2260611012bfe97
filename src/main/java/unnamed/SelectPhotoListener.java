/*
 * Click handler for one option of a dialog: it calls selectPhoto on the note fragment while the
 * dialog is still showing, and only then dismisses the dialog it was given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.EditNoteFragment;

public class SelectPhotoListener implements View.OnClickListener {

    final Dialog dialog;
    final EditNoteFragment fragment;

    public SelectPhotoListener(EditNoteFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.selectPhoto();
        dialog.dismiss();
    }
}
