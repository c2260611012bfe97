/*
 * Click handler that queries the exam date again by calling getExamDate on the ExamDateActivity_
 * given at construction.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExamDateActivity_;

public class ExamDateRefreshClickListener implements View.OnClickListener {
    final ExamDateActivity_ activity;

    public ExamDateRefreshClickListener(ExamDateActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getExamDate();
    }
}
