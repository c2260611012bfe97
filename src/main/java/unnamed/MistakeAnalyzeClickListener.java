/*
 * Forwards each click on its view to goMistakeAnalyze on the exam report fragment passed to the
 * constructor, nothing more.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.fragment.ExamTabReportFragment;

public class MistakeAnalyzeClickListener implements View.OnClickListener {

    final ExamTabReportFragment fragment;

    public MistakeAnalyzeClickListener(ExamTabReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goMistakeAnalyze();
    }
}
