/*
 * Handles the reply to the exam date query for ExamDateActivity, and the loading dialog is
 * dismissed on every path. On success the date is stored both in user preferences and in the
 * activity's exam bean, and the date list is rebuilt with populateDates. Any other reply, a null
 * reply, or a Volley error clears the saved date instead.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExamDateBean;
import cn.dorvemex.android.shuati.ui.activity.ExamDateActivity;

import com.android.volley.VolleyError;

public class ExamDateQueryResponseListener extends BasicResponseListener {
    final ExamDateActivity activity;

    public ExamDateQueryResponseListener(ExamDateActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object response) {
        handleDateResult((ExamDateBean) response);
    }

    /**
     * 处理考试日期数据请求响应的主要逻辑
     */
    protected void handleDateResult(final ExamDateBean response) {
        ExamDateActivity.getLoadingDialog(activity).dismiss();
        // Only responseNo 0 counts as success; on it, stage 3 writes the senior exam date
        // preference and any other stage writes the junior one.
        if (response != null && response.getResponseNo() == 0) {
            (activity.currentStage == 3 ? activity.userInfoPref.seniorExamDate()
                    : activity.userInfoPref.juniorExamDate()).put(response.getDate());
            ExamDateActivity.getExamBean(activity).setDate(response.getDate());
            ExamDateActivity.populateDates(activity);
        } else {
            ExamDateActivity.clearSavedDate(activity);
        }
    }

    @Override
    protected void onError(VolleyError error) {
        ExamDateActivity.getLoadingDialog(activity).dismiss();
        ExamDateActivity.clearSavedDate(activity);
    }
}
