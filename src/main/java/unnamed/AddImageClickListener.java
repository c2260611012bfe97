/*
 * Forwards each click on its view to addImage on the edit-note fragment it was built with.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.EditNoteFragment_;

public class AddImageClickListener implements View.OnClickListener {
    final EditNoteFragment_ fragment;
    public AddImageClickListener(EditNoteFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.addImage();
    }
}
