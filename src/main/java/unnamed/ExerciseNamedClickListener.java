/*
 * Click handler bound to one fixed text at construction: it dismisses the submit dialog and then
 * passes that text to ExerciseActivity.submitAnswerText.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;

public class ExerciseNamedClickListener implements View.OnClickListener {
    final ExerciseActivity activity;
    final String text;

    public ExerciseNamedClickListener(ExerciseActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        ExerciseActivity.getSubmitDialog(activity).dismiss();
        ExerciseActivity.submitAnswerText(activity, text);
    }
}
