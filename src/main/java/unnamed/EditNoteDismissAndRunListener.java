/*
 * Click handler that dismisses EditNoteActivity's discard dialog and then calls
 * EditNoteActivity.save, so this choice in the dialog leads to saving instead of leaving.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.EditNoteActivity;

public class EditNoteDismissAndRunListener implements View.OnClickListener {
    final EditNoteActivity activity;

    public EditNoteDismissAndRunListener(EditNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditNoteActivity.getDiscardDialog(activity).dismiss();
        EditNoteActivity.save(activity);
    }
}
