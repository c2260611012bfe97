/*
 * Report state that shows no progress. It hides the progress container and then builds and shows
 * the report. Because dispatch runs applyState before applyResult, the container is already gone
 * when the report appears.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.view.View;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity2;

public final class ExerciseReportHiddenState extends
		ExerciseReportStateHandler {
	public ExerciseReportHiddenState(ExerciseReportActivity2 activity) {
		super(activity);
	}

	@Override
	void applyState(ExerciseBean bean,
			FragmentManager fragmentManager) {
		// Hide the progress
		View progress = activity
				.findViewById(R.id.activity_exercise_report_progress);
		progress.setVisibility(View.GONE);
	}

	@Override
	void applyResult(ExerciseBean bean,
			FragmentManager fragmentManager) {
		// The second argument is false here, while the progress state passes true in the same
		// call.
		ExerciseReportActivity2.initReportFragment(activity, false,
				ExerciseReportActivity2.isExamMode(activity), bean);
		ExerciseReportActivity2.triggerShowReport(activity);
	}

}
