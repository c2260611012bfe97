/*
 * Each click builds a new cancelable ShareDialog and shows it on ExerciseReportActivity2 through
 * the activity's support fragment manager, under the fragment tag "share".
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.share.ui.ShareDialog;
import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity2;

public class ExerciseReport2ShareClickListener implements
		View.OnClickListener {
	final ExerciseReportActivity2 activity;

	public ExerciseReport2ShareClickListener(
			ExerciseReportActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareDialog dialog = new ShareDialog();
		dialog.setCancelable(true);
		dialog.show(activity.getSupportFragmentManager(), "share");
	}

}
