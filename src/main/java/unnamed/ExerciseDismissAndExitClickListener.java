/*
 * Click handler that closes the exercise exit dialog and then calls triggerSaveDraft, so this exit
 * choice goes on to save a draft.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;

public class ExerciseDismissAndExitClickListener implements View.OnClickListener {
    final ExerciseActivity activity;

    public ExerciseDismissAndExitClickListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ExerciseActivity.getExitDialog(activity).dismiss();
        ExerciseActivity.triggerSaveDraft(activity);
    }
}
