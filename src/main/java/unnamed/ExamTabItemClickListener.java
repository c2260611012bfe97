/*
 * Handles taps on cells of the sticky grid in the exam report by opening the solutions screen at
 * the tapped index, using the activity and exercise bean captured at construction.
 */
package unnamed;

import android.app.Activity;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.activity.SolutionsActivity;
import cn.dorvemex.android.shuati.ui.fragment.ExamTabReportFragment;
import cn.dorvemex.android.shuati.ui.views.stickyview.DummyStickyGridView;
import cn.dorvemex.android.shuati.utils.ClickFilter;

public class ExamTabItemClickListener implements DummyStickyGridView.OnItemClickListener {
    final ExamTabReportFragment fragment;
    final Activity activity;
    final ExerciseBean bean;

    public ExamTabItemClickListener(ExamTabReportFragment fragment, Activity activity, ExerciseBean bean) {
        this.fragment = fragment;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void OnItemClicked(int index) {
        // ClickFilter may intercept the tap (called with 2000), in which case nothing starts;
        // otherwise index goes straight through as the question position.
        if (!ClickFilter.getInstance().isIntercept(2000)) {
            SolutionsActivity.startSolutionsActivity(activity, bean, index);
        }
    }
}
