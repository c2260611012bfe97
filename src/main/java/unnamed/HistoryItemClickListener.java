/*
 * Opens the screen for a tapped history entry, choosing first by status and then by type. For
 * unfinished entries (status 0), type 1 papers are rebuilt into a PaperInfoBean and resumed with
 * the fragment's course and the manager's current grade, type 3 resumes by exercise id, and other
 * types do nothing. Finished entries (status 1) open a report and then apply the
 * main_push_bottom_in enter animation.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.HistoryMetaBean$HistoryBean;
import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.ui.activity.ExamReportHistoryImpl;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;
import cn.dorvemex.android.shuati.ui.activity.ExerciseReportActivity2;
import cn.dorvemex.android.shuati.ui.fragment.HistoryFragment;

public class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final HistoryFragment fragment;
    final IDataManager manager;

    public HistoryItemClickListener(HistoryFragment fragment, IDataManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry is read through the fragment's adapter, so position must index that adapter's
        // current list.
        HistoryMetaBean$HistoryBean historyBean = HistoryFragment.getAdapter(fragment).getHistory(position);
        switch (historyBean.getStatus()) {
            // unfinished
            case 0:
                switch (historyBean.getType()) {
                    case 1:
                        // The history entry carries only the paper's id, title and difficulty, so
                        // the bean is built with just those fields for the resume call.
                        PaperInfoBean paperInfoBean = new PaperInfoBean();
                        paperInfoBean.setId(historyBean.getExerciseId());
                        paperInfoBean.setName(historyBean.getTitle());
                        paperInfoBean.setDifficulty(historyBean.getDifficulty());
                        ExerciseActivity.startPaperFromHistory(fragment.getActivity(), fragment.courseId, manager.getCurrentGradeId(), paperInfoBean);
                        break;
                    case 3:
                        ExerciseActivity.startKeyPointFromHistory(fragment.getActivity(), historyBean.getExerciseId());
                        break;
                    default:
                        break;
                }

                break;
            // finished
            case 1:
                switch (historyBean.getType()) {
                    case 1:
                        // Type 1 reports open one activity on tablets and another on phones, and
                        // both are keyed by the exercise id.
                        if (!HistoryFragment.isTablet(fragment)) {
                            ExamReportHistoryImpl
                                    .startActivity(fragment.getActivity(), historyBean.getExerciseId());
                        } else {
                            ExerciseReportActivity2
                                    .startFromExamHistory(fragment.getActivity(), historyBean.getExerciseId());
                        }
                        break;
                    // Every other finished type opens the general history report.
                    default:
                        ExerciseReportActivity2
                                .startFromHistory(fragment.getActivity(), historyBean.getExerciseId());
                        break;
                }
                // This call follows the report's start call so the animation applies to that
                // transition; 0 gives the current screen no exit animation.
                fragment.getActivity().overridePendingTransition(R.anim.main_push_bottom_in,0);
                break;
            default:
                // Any status other than 0 or 1 throws, so such a click crashes instead of being
                // ignored.
                throw new IllegalArgumentException("Unknown status in HistoryBean");
        }
    }
}
