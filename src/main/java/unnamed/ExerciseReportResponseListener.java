/*
 * Handles the exercise-report request for ExerciseReportActivity2. Success marks the activity
 * STATE_SUCCESS and passes the ExerciseBean to the state handler from bindViews(), whose dispatch
 * draws the state and then the result.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.activity.BaseAsyncActivity;
import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity2;

import com.android.volley.VolleyError;

public class ExerciseReportResponseListener extends
		BasicResponseListener {
	final ExerciseReportActivity2 activity;

	public ExerciseReportResponseListener(
			ExerciseReportActivity2 activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object response) {
		showResult((ExerciseBean) response);
	}

	protected void showResult(ExerciseBean bean) {
		activity.notifyState(BaseAsyncActivity.STATE_SUCCESS);
		activity.bindViews().dispatch(bean);
	}

	@Override
	protected void onError(VolleyError error) {
		// The error is neither logged nor shown here; the STATE_FAILED change is the only sign of
		// failure.
		activity.notifyState(BaseAsyncActivity.STATE_FAILED);
	}

}
