/*
 * Click handler that finishes ExerciseReportActivity2, closing the report screen and returning to
 * the activity beneath it on the back stack.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity2;

public class ExerciseReport2CloseClickListener implements
		View.OnClickListener {
	final ExerciseReportActivity2 activity;

	public ExerciseReport2CloseClickListener(
			ExerciseReportActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
