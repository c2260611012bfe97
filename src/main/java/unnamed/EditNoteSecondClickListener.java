/*
 * Click handler that calls EditNoteActivity.save directly, without dismissing any dialog first as
 * the discard-dialog handlers do.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.EditNoteActivity;

public class EditNoteSecondClickListener implements View.OnClickListener {
    final EditNoteActivity activity;

    public EditNoteSecondClickListener(EditNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditNoteActivity.save(activity);
    }
}
