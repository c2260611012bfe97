/*
 * Each click creates a new cancelable ShareDialog and shows it on ExerciseReportActivity through
 * the support fragment manager, using "share" as the fragment tag.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.share.ui.ShareDialog;
import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity;

public class ExerciseReportShareClickListener implements
		View.OnClickListener {
	final ExerciseReportActivity activity;

	public ExerciseReportShareClickListener(
			ExerciseReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareDialog dialog = new ShareDialog();
		dialog.setCancelable(true);
		dialog.show(activity.getSupportFragmentManager(), "share");
	}

}
