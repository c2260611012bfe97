/*
 * Retry click handler that switches ExamReportHistoryImpl to the Loading state through
 * applyViewState; no request is made directly in this class.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ExamReportHistoryImpl;

public class ExamReportHistoryRetryClickListener implements View.OnClickListener {
    final ExamReportHistoryImpl impl;

    public ExamReportHistoryRetryClickListener(ExamReportHistoryImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onClick(View v) {
        ExamReportHistoryImpl.applyViewState(impl, ExamReportState.Loading);
    }
}
