/*
 * Handles the reply to setting an exam year picked from ExamDateActivity's list. The year and list
 * position are fixed at construction and applied only once the server reports success. On success
 * the activity's current year and selected index are updated, the year is stored in the junior
 * (stage 4) or senior (stage 3) preference, and the activity finishes. On failure the list's check
 * mark returns to the stored selected index and a toast reports the error.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.activity.ExamDateActivity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class ExamDateSetResponseListener extends BasicResponseListener {
    final ExamDateActivity activity;
    final int year;
    final int position;

    public ExamDateSetResponseListener(ExamDateActivity activity, Context context, int year, int position) {
        super(context);
        this.activity = activity;
        this.year = year;
        this.position = position;
    }

    @Override
    protected void onSuccess(Object response) {
        handleExamSetResult((CommonResponseBean) response);
    }

    protected void handleExamSetResult(final CommonResponseBean response) {
        ExamDateActivity.getLoadingDialog(activity).dismiss();

        if (response != null && response.getSuccess()) {
            activity.currentYear = year;
            ExamDateActivity.setSelectedIndex(activity, position);
            // Stages other than 4 and 3 still update the activity's year and index but store no
            // preference.
            if (activity.currentStage == 4) {
                activity.userInfoPref.juniorExamYear().put(activity.currentYear);
            } else if (activity.currentStage == 3) {
                activity.userInfoPref.seniorExamYear().put(activity.currentYear);
            }
            activity.finish();
        } else {
            // 设置失败
            activity.mListView.setItemChecked(ExamDateActivity.getSelectedIndex(activity), true);
            Toast.makeText(activity, "考试时间设置失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onError(VolleyError error) {
        ExamDateActivity.getLoadingDialog(activity).dismiss();
        // setSelectedIndex runs only on success, so the stored index still holds the earlier
        // choice and re-checking it restores that row; a NetworkError shows the
        // network-unavailable string, any other error the generic retry message.
        activity.mListView.setItemChecked(ExamDateActivity.getSelectedIndex(activity), true);
        if (error instanceof NetworkError) {
            Toast.makeText(activity, activity.getString(R.string.network_unavailable),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "考试时间设置失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
