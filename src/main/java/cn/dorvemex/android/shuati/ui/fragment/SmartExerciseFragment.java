/*
 * Exercise screen for one course: the course id arrives as the fragment argument "course_id".
 * newInstance builds the generated subclass, which injects that argument and restores saved state
 * before onCreate runs.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.fragment_history_exercise)
public class SmartExerciseFragment extends ExerciseFragment
{
    @FragmentArg("course_id")
    protected int mCourseId;

    public SmartExerciseFragment()
    {
    }

    public static ExerciseFragment newInstance(int courseId)
    {
        // The builder stores the id under "course_id", which SmartExerciseFragment_ copies into
        // mCourseId before onCreate.
        return SmartExerciseFragment_.builder().mCourseId(courseId).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void fetchExercise()
    {

    }
}
