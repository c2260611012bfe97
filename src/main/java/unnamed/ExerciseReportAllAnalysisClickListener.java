/*
 * Forwards each click on its view to allAnalysis on the report fragment it was created with, with
 * no checks of its own.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.ExerciseReportFragment_;

public class ExerciseReportAllAnalysisClickListener implements View.OnClickListener {
    final ExerciseReportFragment_ fragment;

    public ExerciseReportAllAnalysisClickListener(ExerciseReportFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.allAnalysis();
    }
}
