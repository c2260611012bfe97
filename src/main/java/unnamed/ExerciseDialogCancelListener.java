/*
 * Cancel handler that calls ExerciseActivity.action(false) when its dialog is cancelled, the same
 * call ExerciseActionClickListener makes.
 */
package unnamed;

import android.content.DialogInterface;

import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;

public class ExerciseDialogCancelListener implements DialogInterface.OnCancelListener {
    final ExerciseActivity activity;

    public ExerciseDialogCancelListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.action(false);
    }
}
