/*
 * Exercise fragment that loads a redo exercise of mistakes for the course, grade and chapter taken
 * from its arguments. It sends the request through Network.getErrorExercise with the base class's
 * response listener, and it titles the screen after the loaded exercise.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * Redo of one chapter's mistakes as an exercise, for the course, grade and chapter in the
 * fragment arguments.
 */
@EFragment(R.layout.fragment_wrong_record)
public class ErrorExerciseFragment extends ExerciseFragment {
    @FragmentArg("course_id")
    protected int mCourseId;

    @FragmentArg("grade_id")
    protected int mGradeId;

    @FragmentArg("chapter_id")
    protected int mChapterId;

    public static ExerciseFragment newInstance(int courseId, int gradeId, int chapterId) {
        return ErrorExerciseFragment_.builder().mCourseId(courseId).mGradeId(gradeId).mChapterId(chapterId).build();
    }

    @Override
    protected void fetchExercise() {
        // Each id is whatever the argument held; a missing argument leaves it at 0.
        new Network(getActivity()).getErrorExercise(getResponseListener(), mCourseId, mGradeId, mChapterId);
    }

    @Override
    protected String getTitle() {
        // mExerciseBean is dereferenced without a check, so this may be called only after an
        // exercise is loaded. A title of "第一章" gives "错题练习(第一章)".
        return "错题练习(" + mExerciseBean.getTitle() + ")";
    }
}
