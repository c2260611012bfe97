/*
 * Base for the report screen's display states. It reads the activity's support fragment manager
 * once, at construction. dispatch always runs applyState and then applyResult with the same bean
 * and manager, so subclasses can rely on that order.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity2;

public abstract class ExerciseReportStateHandler {
	final ExerciseReportActivity2 activity;

	FragmentManager fragmentManager;

	ExerciseReportStateHandler(
			ExerciseReportActivity2 activity) {
		this.activity = activity;
		fragmentManager = activity.getSupportFragmentManager();
	}

	public void dispatch(ExerciseBean bean) {
		applyState(bean, fragmentManager);
		applyResult(bean, fragmentManager);
	}

	abstract void applyState(ExerciseBean bean,
			FragmentManager fragmentManager);

	abstract void applyResult(ExerciseBean bean,
			FragmentManager fragmentManager);

}
