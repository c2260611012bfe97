/*
 * Click handler that calls ExerciseActivity.submit and then dismisses the answer card dialog, so
 * submission starts before the dialog closes.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;

public class ExerciseSubmitClickListener implements View.OnClickListener {
    final ExerciseActivity activity;

    public ExerciseSubmitClickListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
        ExerciseActivity.getAnswerCardDialog(activity).dismiss();
    }
}
