/*
 * Handles the server reply after the junior exam settings are saved from SettingsActivity. On
 * success it copies the stage, year, school and range count from the JuniorExamBean given at
 * construction into local storage, then starts MainActivity and closes the settings screen; on
 * failure it only shows a toast. Both callbacks dismiss the loading dialog first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.bean.JuniorExamBean;
import cn.dorvemex.android.shuati.ui.activity.MainActivity;
import cn.dorvemex.android.shuati.ui.activity.SettingsActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

public class JuniorExamSaveListener extends BasicResponseListener {

    final SettingsActivity activity;
    /**
     * The settings that were sent; they are saved locally only after the server accepts them.
     */
    final JuniorExamBean examBean;

    public JuniorExamSaveListener(SettingsActivity activity, Context context, JuniorExamBean examBean) {
        super(context);
        this.activity = activity;
        this.examBean = examBean;
    }

    @Override
    protected void onSuccess(Object result) {
        handleJuniorExamResult((CommonResponseBean) result);
    }

    protected void handleJuniorExamResult(CommonResponseBean response) {
        // Dismissed before either branch, so neither outcome leaves the dialog showing.
        activity.loadingDialog.dismiss();
        if (response != null && response.getSuccess()) {
            Toast.makeText(activity, "中考设置成功，开始刷题吧~", Toast.LENGTH_SHORT).show();
            SettingsActivity.getDataManager(activity).setGradeType(examBean.getStage());
            activity.userInfoPref.juniorExamYear().put(examBean.getYear());
            // The school object is stored as a JSON string produced by Gson, and only the number
            // of ranges is kept, not the ranges themselves.
            activity.userInfoPref.juniorSchool().put(new Gson().toJson(examBean.getSchool()));
            activity.userInfoPref.juniorRangeNumber().put(examBean.getRanges().size());
            // CLEAR_TOP together with NEW_TASK starts MainActivity, and finish() then closes this
            // settings screen.
            MainActivity.startMainActivity(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.finish();
        } else {
            Toast.makeText(activity, "中考设置失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onError(VolleyError error) {
        activity.loadingDialog.dismiss();
        // A NetworkError shows the shared network message; every other error shows the same
        // failure text as a rejected response.
        if (error instanceof NetworkError) {
            Toast.makeText(activity, activity.getString(R.string.networkerror), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "中考设置失败，请重试", Toast.LENGTH_SHORT).show();
        }
        // The full stack trace is logged under the SettingsActivity tag for every error.
        Log.e("SettingsActivity", Log.getStackTraceString(error));
    }
}
