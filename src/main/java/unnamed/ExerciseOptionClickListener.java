/*
 * Click handler for the exercise pause dialog. It dismisses the dialog, clears the chronometer's
 * selected state, restores its normal text color outside tablet mode and restarts the timer,
 * matching ExerciseCancelListener apart from the dismiss.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;

public class ExerciseOptionClickListener implements View.OnClickListener {
    final ExerciseActivity activity;

    public ExerciseOptionClickListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ExerciseActivity.getPauseDialog(activity).dismiss();
        ExerciseActivity.getChronometer(activity).setSelected(false);
        if (!ExerciseActivity.isTabletMode(activity)) {
            ExerciseActivity.getChronometer(activity).setTextColor(ExerciseActivity.getNormalTextColor(activity));
        }
        ExerciseActivity.startTimer(activity);
    }
}
