/*
 * Click handler that first calls ExerciseActivity.action(false) and then dismisses the activity's
 * submit dialog.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;

public class ExerciseActionClickListener implements View.OnClickListener {
    final ExerciseActivity activity;

    public ExerciseActionClickListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.action(false);
        ExerciseActivity.getSubmitDialog(activity).dismiss();
    }
}
