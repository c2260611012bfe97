/*
 * Handles the reply to loading a past exam report for ExamReportHistoryImpl and chooses which
 * ExamReportState the screen shows. The loading indicator is dismissed first on both paths. A null
 * reply gives Empty and a Volley error gives Fail. Any other reply is stored in impl.mData, the
 * state switches to Success, and initWithData runs.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.activity.ExamReportHistoryImpl;

import com.android.volley.VolleyError;

public class ExamReportHistoryLoadListener extends BasicResponseListener {
    final ExamReportHistoryImpl impl;

    public ExamReportHistoryLoadListener(final ExamReportHistoryImpl impl, Context context) {
        super(context);
        this.impl = impl;
    }

    @Override
    protected void onSuccess(Object response) {
        handleHistoryResult((ExerciseBean) response);
    }

    protected void handleHistoryResult(final ExerciseBean mData) {
        ExamReportHistoryImpl.dismissLoadingFor(impl);
        if (mData == null) {
            ExamReportHistoryImpl.applyViewState(impl, ExamReportState.Empty);
        } else {
            // mData is assigned before the Success state and initWithData run, so both see the new
            // bean.
            impl.mData = mData;
            ExamReportHistoryImpl.applyViewState(impl, ExamReportState.Success);
            impl.initWithData();
        }
    }

    @Override
    protected void onError(VolleyError error) {
        ExamReportHistoryImpl.dismissLoadingFor(impl);
        ExamReportHistoryImpl.applyViewState(impl, ExamReportState.Fail);
    }
}
