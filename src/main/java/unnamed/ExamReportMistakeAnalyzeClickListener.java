/*
 * Click handler that calls goMistakeAnalyze on the ExamReportActivity given at construction, with
 * no logic of its own.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExamReportActivity;

public class ExamReportMistakeAnalyzeClickListener implements View.OnClickListener {
    final ExamReportActivity activity;

    public ExamReportMistakeAnalyzeClickListener(ExamReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goMistakeAnalyze();
    }
}
