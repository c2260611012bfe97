/*
 * Click handler that calls goAllAnalyze on the ExamReportActivity given at construction, adding no
 * checks of its own.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExamReportActivity;

public class ExamReportAnalyzeAllClickListener implements View.OnClickListener {
    final ExamReportActivity activity;

    public ExamReportAnalyzeAllClickListener(ExamReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goAllAnalyze();
    }
}
