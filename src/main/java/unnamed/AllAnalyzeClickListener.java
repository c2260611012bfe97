/*
 * Forwards each click on its view to goAllAnalyze on the exam report fragment given at
 * construction, adding no logic of its own.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.ExamTabReportFragment;

public class AllAnalyzeClickListener implements View.OnClickListener {

    final ExamTabReportFragment fragment;

    public AllAnalyzeClickListener(ExamTabReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goAllAnalyze();
    }
}
