/*
 * Exercise screen for one course, grade and chapter, whose ids arrive as fragment arguments.
 * fetchExercise asks Network for the exercise using the base class's response listener, and
 * getTitle wraps the loaded exercise's title.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.fragment_key_point_exercise)
public class KeyPointExerciseFragment extends ExerciseFragment {
    /**
     * Filled from the arguments under course_id, grade_id and chapter_id.
     */
    @FragmentArg("course_id")
    protected int mCourseId;

    @FragmentArg("grade_id")
    protected int mGradeId;

    @FragmentArg("chapter_id")
    protected int mChapterId;

    public static ExerciseFragment newInstance(int courseId, int gradeId, int chapterId) {
        return KeyPointExerciseFragment_.builder().mCourseId(courseId).mGradeId(gradeId).mChapterId(chapterId).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void fetchExercise() {
        new Network(getActivity()).getExercise(getResponseListener(), mCourseId, mGradeId, mChapterId);
    }

    @Override
    protected String getTitle() {
        // mExerciseBean must be loaded first; a title X gives 错题练习(X).
        return "错题练习(" + mExerciseBean.getTitle() + ")";
    }
}
