/*
 * Report state that first shows an ExerciseProgressFragment built from the exercise and then
 * builds and shows the report. Because dispatch calls applyState first, the progress fragment is
 * placed in the progress container before the report fragment is set up.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity2;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseProgressFragment;

public final class ExerciseReportProgressState extends
		ExerciseReportStateHandler {
	public ExerciseReportProgressState(
			ExerciseReportActivity2 activity) {
		super(activity);
	}

	@Override
	void applyState(ExerciseBean bean,
			FragmentManager fragmentManager) {
		// Show the progress fragment
		ExerciseProgressFragment progress = ExerciseProgressFragment
				.newInstance(bean);
		// replace swaps out any fragment already in the container, so dispatching twice still
		// leaves a single progress fragment there; commit only schedules the transaction.
		fragmentManager
				.beginTransaction()
				.replace(R.id.activity_exercise_report_progress,
						progress).commit();
	}

	@Override
	void applyResult(ExerciseBean bean,
			FragmentManager fragmentManager) {
		ExerciseReportActivity2.initReportFragment(activity, true,
				ExerciseReportActivity2.isExamMode(activity), bean);
		ExerciseReportActivity2.triggerShowReport(activity);
	}

}
