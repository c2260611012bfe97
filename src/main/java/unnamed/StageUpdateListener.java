/*
 * Handles the server's reply to changing the user's stage. Both the reply path and the error path
 * dismiss the loading dialog if it exists. On a successful reply the selected stage becomes mStage
 * and is written to the user preferences and the data manager before onSwitchSuccess runs. A null
 * or unsuccessful reply, or any error, calls onSwitchFailure.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.activity.SelectStageActivity;

import com.android.volley.VolleyError;

public class StageUpdateListener extends BasicResponseListener{
    final SelectStageActivity activity;

    public StageUpdateListener(SelectStageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object responseBean) {
        handleResponse((CommonResponseBean) responseBean);
    }

    protected void handleResponse(CommonResponseBean responseBean) {
        // The null check lets this handler run even if the dialog was never created.
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        if (responseBean != null && responseBean.getSuccess()) {
            // mStage changes only after the server confirms, so a failed switch keeps the previous
            // stage.
            activity.mStage = SelectStageActivity.getSelectedStage(activity);
            activity.userInfoPref.gradeType().put(activity.mStage);
            SelectStageActivity.getDataManager(activity).setGradeType(activity.mStage);
            SelectStageActivity.onSwitchSuccess(activity);
        } else {
            SelectStageActivity.onSwitchFailure(activity);
        }
    }

    @Override
    protected void onError(VolleyError error) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        SelectStageActivity.onSwitchFailure(activity);
    }
}
