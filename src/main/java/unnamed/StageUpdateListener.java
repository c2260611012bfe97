package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.activity.ModifyStageActivity;

import com.android.volley.VolleyError;

/**
 * Handles the stage-switch response and keeps local state in step when it succeeds.
 */
public class StageUpdateListener extends BasicResponseListener{
    final ModifyStageActivity activity;

    public StageUpdateListener(ModifyStageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object responseBean) {
        handleResponse((CommonResponseBean) responseBean);
    }

    protected void handleResponse(CommonResponseBean responseBean) {
        // loadingDialog may be null here, so it is checked before dismissing.
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        if (responseBean != null && responseBean.getSuccess()) {
            // On success the selection is committed in three places: the field, the preferences
            // and the data manager. Leaving one out would let them disagree.
            activity.mStage = ModifyStageActivity.getSelectedStage(activity);
            activity.userInfoPref.gradeType().put(activity.mStage);
            ModifyStageActivity.getDataManager(activity).setGradeType(activity.mStage);
            ModifyStageActivity.onSwitchSuccess(activity);
        } else {
            ModifyStageActivity.onSwitchFailure(activity);
        }
    }

    @Override
    protected void onError(VolleyError error) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        // Every transport error is reported the same way as an unsuccessful response.
        ModifyStageActivity.onSwitchFailure(activity);
    }
}
