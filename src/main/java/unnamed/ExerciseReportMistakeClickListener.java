/*
 * Forwards each click on its view to mistakeAnalysis on the report fragment passed in, doing
 * nothing else itself.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.ExerciseReportFragment_;

public class ExerciseReportMistakeClickListener implements View.OnClickListener {
    final ExerciseReportFragment_ fragment;
    public ExerciseReportMistakeClickListener(ExerciseReportFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mistakeAnalysis();
    }
}
