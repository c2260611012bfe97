/*
 * Click handler that dismisses EditNoteActivity's discard dialog and then finishes the activity,
 * closing the editor without calling save.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.EditNoteActivity;

public class EditNoteDismissAndFinishListener implements View.OnClickListener {
    final EditNoteActivity activity;

    public EditNoteDismissAndFinishListener(final EditNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditNoteActivity.getDiscardDialog(activity).dismiss();
        activity.finish();
    }
}
