/*
 * Click handler that only dismisses the exercise exit dialog, leaving the exercise and its timer
 * as they were.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;

public class ExerciseDismissClickListener implements View.OnClickListener {
    final ExerciseActivity activity;

    public ExerciseDismissClickListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ExerciseActivity.getExitDialog(activity).dismiss();
    }
}
