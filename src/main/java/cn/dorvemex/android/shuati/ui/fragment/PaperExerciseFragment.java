/*
 * Exercise screen for a single paper. fetchExercise asks the server either for a past report or
 * for the paper's exercise, and hands the response to an ExerciseLoadListener built around this
 * fragment. Course id, grade id, paper info and the history flag come in as arguments and are kept
 * in saved state. The pager adapter is built from the inherited mExerciseBean and delegate.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;
import cn.dorvemex.android.shuati.ui.adaptor.QuestionsListAdapter;
import cn.dorvemex.android.shuati.ui.adaptor.QuestionsPagerAdapter;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;

import unnamed.ExerciseLoadListener;

@EFragment(R.layout.fragment_exercise)
public class PaperExerciseFragment extends ExerciseFragment {
    public static final String TAG = "PaperExerciseFragment";

    public static PaperExerciseFragment newInstance(int courseId, int gradeId,
            PaperInfoBean paperInfo, boolean fromHistory) {
        return PaperExerciseFragment_.builder()
                .mCourseId(courseId)
                .mGradeId(gradeId)
                .mPaperInfo(paperInfo)
                .mFromHistory(fromHistory)
                .build();
    }

    @FragmentArg
    @InstanceState
    protected int mCourseId;

    @FragmentArg
    @InstanceState
    protected int mGradeId;

    @FragmentArg
    @InstanceState
    protected PaperInfoBean mPaperInfo;

    @FragmentArg
    @InstanceState
    protected boolean mFromHistory;

    @Override
    protected QuestionsPagerAdapter getPagerAdapter() {
        return new QuestionsPagerAdapter(getFragmentManager(),
                mExerciseBean, delegate);
    }

    @Override
    protected QuestionsListAdapter getListAdapter() {
        return super.getListAdapter();
    }

    @Override
    protected void fetchExercise() {
        // The history branch sends only the course id and paper id, while the other branch also
        // sends the grade id. Both read mPaperInfo.getId(), so mPaperInfo must be set before
        // fetching.
        if (mFromHistory) {
            new Network(getActivity()).getReport(getPaperResponseListener(), mCourseId, mPaperInfo.getId());
        }else{
            new Network(getActivity()).getPaperExercise(getPaperResponseListener(), mCourseId, mGradeId, mPaperInfo.getId());
        }
    }

    /**
     * Creates a new listener for each request, bound to this fragment and its activity.
     */
    protected BasicResponseListener<ExerciseBean> getPaperResponseListener() {
        return new ExerciseLoadListener(this, getActivity());
    }
}
