/*
 * Click handler that calls toSetSchool on the ExamDateActivity_ given at construction, with no
 * other logic.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExamDateActivity_;

public class ExamDateSetSchoolClickListener implements View.OnClickListener {
    final ExamDateActivity_ activity;

    public ExamDateSetSchoolClickListener(ExamDateActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toSetSchool();
    }
}
