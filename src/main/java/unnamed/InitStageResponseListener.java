/*
 * Handles the server reply to a grade-stage change for InitStageActivity. Both success and error
 * first dismiss the loading dialog when one exists. Only a non-null response whose success flag is
 * set stores gradeType in preferences, reports success to the activity and passes gradeType to the
 * data manager; a null or unsuccessful reply and any Volley error report failure instead.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.activity.InitStageActivity;

import com.android.volley.VolleyError;

public class InitStageResponseListener extends BasicResponseListener {
	
	final InitStageActivity activity;
	
	final int gradeType;
	
	public InitStageResponseListener(final InitStageActivity activity, final Context context, final int gradeType) {
		super(context);
		this.activity = activity;
		this.gradeType = gradeType;
	}
	
	@Override
	protected void onSuccess(final Object responseObject) {
		handleResponse((CommonResponseBean)responseObject);
	}
	
	protected void handleResponse(CommonResponseBean commonResponse) {
		if(InitStageActivity.getLoadingDialog(activity) != null){
			InitStageActivity.getLoadingDialog(activity).dismiss();
		}
		
		if(commonResponse != null && commonResponse.getSuccess()){
			// Preferences are written before notifyStageSuccess runs, so anything that
			// notification reads from preferences already sees the new grade type.
			activity.mPref.gradeType().put(gradeType);
			InitStageActivity.notifyStageSuccess(activity);
			InitStageActivity.getDataManager(activity).setGradeType(gradeType);
		} else {
			InitStageActivity.notifyStageFailure(activity);
		}
	}

	@Override
	protected void onError(VolleyError error) {
		if(InitStageActivity.getLoadingDialog(activity) != null){
			InitStageActivity.getLoadingDialog(activity).dismiss();
		}
		InitStageActivity.notifyStageFailure(activity);
	}
	
	
}
