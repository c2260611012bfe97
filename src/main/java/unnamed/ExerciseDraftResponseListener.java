/*
 * Handles the reply to saving an exercise draft. On both success and Volley error it dismisses the
 * loading dialog, shows a toast through the application context, and finishes ExerciseActivity.
 * The exercise therefore closes whether or not the draft update succeeded, and only the toast text
 * differs. The DraftBean's contents are not read.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.DraftBean;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;

import com.android.volley.VolleyError;

public class ExerciseDraftResponseListener extends BasicResponseListener {
    final ExerciseActivity activity;

    public ExerciseDraftResponseListener(ExerciseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object response) {
        handleDraftResult((DraftBean) response);
    }

    /**
     * 提交草稿成功
     */
    protected void handleDraftResult(final DraftBean response) {
        ExerciseActivity.getLoadingDialog(activity).dismiss();
        Toast.makeText(ChampionApplication.getContext(), "本次练习记录已更新", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    protected void onError(VolleyError error) {
        ExerciseActivity.getDataManager(activity).getTextbooks();
        ExerciseActivity.getLoadingDialog(activity).dismiss();
        error.printStackTrace();
        Toast.makeText(ChampionApplication.getContext(), "本次练习记录更新失败", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
