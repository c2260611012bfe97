/*
 * Click handler that closes the report screen by finishing the ExamReportActivity given at
 * construction.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExamReportActivity;

public class ExamReportCloseClickListener implements View.OnClickListener {
    final ExamReportActivity activity;

    public ExamReportCloseClickListener(ExamReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
