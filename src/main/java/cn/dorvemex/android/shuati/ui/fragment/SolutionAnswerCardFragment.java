/*
 * Shows the answer card for a set of solutions: a chapter title plus an AnswerCard bound to an
 * ExerciseBean and a SolutionsDelegate. Both arrive as fragment arguments through the generated
 * builder in newInstance. afterViews runs once the annotated views have been injected, and only
 * then fills them.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.views.AnswerCard;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_solution_answer_card)
public class SolutionAnswerCardFragment extends Fragment
{
    public static final String TAG = SolutionAnswerCardFragment.class.getSimpleName();

    @ViewById(R.id.answerCard)
    protected AnswerCard mAnswerCard;

    @ViewById(R.id.chapterTitle)
    protected TextView mChapterTitle;


    @FragmentArg
    protected ExerciseBean mExerciseBean;

    @FragmentArg
    protected SolutionsDelegate mDelegate;

    public static SolutionAnswerCardFragment newInstance(ExerciseBean exerciseBean, SolutionsDelegate delegate)
    {
        return SolutionAnswerCardFragment_.builder()
                .mExerciseBean(exerciseBean)
                .mDelegate(delegate)
                .build();
    }

    @AfterViews
    protected void afterViews()
    {
        // Requires mExerciseBean as a fragment argument; a null bean makes this line throw.
        mChapterTitle.setText(mExerciseBean.getTitle());
        mAnswerCard.bind(mExerciseBean, mDelegate);
    }
}
