/*
 * Handles the cancel button of the textbook confirmation dialog by dismissing it, leaving the
 * activity and its registration info unchanged.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterCourseActivity;

/**
 * Closes the textbook confirmation so the choice can be changed.
 */
public class DialogCancelListener implements View.OnClickListener {
    final RegisterCourseActivity activity;
    final Dialog dialog;

    public DialogCancelListener(RegisterCourseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog closes, so the user stays on the course screen to pick again.
        dialog.dismiss();
    }
}
