/*
 * Handles the server's reply to submitting an exercise's answers. On success the ReportBean is
 * merged into the activity's ExerciseBean, and the chapter statistics held by the data manager are
 * updated and written. A report screen then opens and the exercise finishes. On a Volley error a
 * network-unavailable or generic retry toast is shown and action(false) is called, leaving the
 * exercise open.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.ReportBean;
import cn.dorvemex.android.shuati.ui.activity.ExamReportSubmitImpl;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;
import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity2;
import cn.dorvemex.android.shuati.utils.Capacity;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class ExerciseSubmitResponseListener extends BasicResponseListener {
    final ExerciseActivity activity;

    public ExerciseSubmitResponseListener(ExerciseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object response) {
        handleSubmitResult((ReportBean) response);
    }

    /**
     * 处理选择题提交结果
     *
     * @param response 选择题提交结果
     */

    protected void handleSubmitResult(final ReportBean response) {
        ExerciseActivity.getLoadingDialog(activity).dismiss();
        // The merged bean returned here is what the report screens receive, while the answer count
        // below is read from activity.exerciseBean.
        ExerciseBean exerciseBean = activity.exerciseBean.mergeReport(response);
        // 成功提交后更新本地章节信息对象
        ExerciseActivity.getDataManager(activity).syncBananas(new Capacity(exerciseBean.getChapterInfo()));
        ExerciseActivity.getDataManager(activity).syncErrorCount(response);
        ExerciseActivity.getDataManager(activity).syncExerciseCount(true);
        ExerciseActivity.getDataManager(activity).syncAnswerCount(activity.exerciseBean.getUserAnswer().size());
        ExerciseActivity.getDataManager(activity).syncExerciseDays();
        // writeChapter runs after every sync call, so the stored chapter carries all the updated
        // counts.
        ExerciseActivity.getDataManager(activity).writeChapter();
        // Type 1 leads to an exam report: phones get ExamReportSubmitImpl and tablets
        // ExerciseReportActivity2.startFromExamSubmit; any other type uses
        // ExerciseReportActivity2.startFromSubmit.
        if (activity.exerciseBean.getType() == 1) { // 模考后转至模考报告
            if (!ExerciseActivity.isTablet()) { // 手机端专用报告页面
                ExamReportSubmitImpl.startActivity(activity, exerciseBean);
            } else {
                ExerciseReportActivity2.startFromExamSubmit(activity, exerciseBean);
            }
        } else {
            ExerciseReportActivity2.startFromSubmit(activity, exerciseBean);
        }
        // The next screen is started before finish, and R.anim.nothing replaces the default enter
        // animation for the switch.
        activity.overridePendingTransition(R.anim.nothing, 0);
        activity.finish();
    }

    @Override
    protected void onError(VolleyError error) {
        ExerciseActivity.getLoadingDialog(activity).dismiss();
        error.printStackTrace();
        if (error instanceof NetworkError) {
            Toast.makeText(activity, activity.getResources().getString(R.string.network_unavailable),
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(activity, "提交失败，请重试！", Toast.LENGTH_SHORT).show();
        }
        activity.action(false);
    }
}
