/*
 * Click handler that passes the click straight to EditNoteActivity.requestExit for the activity
 * given at construction, with no handling of its own.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.EditNoteActivity;

public class EditNoteFirstClickListener implements View.OnClickListener {
    final EditNoteActivity activity;

    public EditNoteFirstClickListener(final EditNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditNoteActivity.requestExit(activity);
    }
}
