/*
 * Cancel handler for an exercise dialog. It clears the chronometer's selected state, restores the
 * chronometer's normal text color except in tablet mode, and then restarts the timer with
 * startTimer.
 */
package unnamed;

import android.content.DialogInterface;

import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;

public class ExerciseCancelListener implements DialogInterface.OnCancelListener {
    final ExerciseActivity activity;

    public ExerciseCancelListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ExerciseActivity.getChronometer(activity).setSelected(false);
        if (!ExerciseActivity.isTabletMode(activity)) {
            ExerciseActivity.getChronometer(activity).setTextColor(ExerciseActivity.getNormalTextColor(activity));
        }
        ExerciseActivity.startTimer(activity);
    }
}
