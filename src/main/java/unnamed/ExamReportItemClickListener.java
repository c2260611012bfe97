/*
 * Grid item click handler for the exam report that opens SolutionsActivity at the tapped position.
 * It uses the ExerciseBean and the launching Activity given at construction.
 */
package unnamed;

import android.app.Activity;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.activity.ExamReportActivity;
import cn.dorvemex.android.shuati.ui.activity.SolutionsActivity;
import cn.dorvemex.android.shuati.ui.views.stickyview.DummyStickyGridView;
import cn.dorvemex.android.shuati.utils.ClickFilter;

public class ExamReportItemClickListener implements DummyStickyGridView.OnItemClickListener {
    final ExamReportActivity reportActivity;
    final Activity context;
    final ExerciseBean bean;

    public ExamReportItemClickListener(ExamReportActivity reportActivity, Activity context, ExerciseBean bean) {
        this.reportActivity = reportActivity;
        this.context = context;
        this.bean = bean;
    }

    @Override
    public void OnItemClicked(int aPosition) {
        // When the shared ClickFilter intercepts this click (checked with 2000), the handler
        // returns without opening anything.
        if (ClickFilter.getInstance().isIntercept(2000)) {
            return;
        }
        SolutionsActivity.startSolutionsActivity(context, bean, aPosition);
    }
}
