package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(2130903128)
public class SmartExerciseFragment extends ExerciseFragment
{
    /**
     * Filled from the "course_id" argument by the generated subclass.
     */
    @FragmentArg("course_id")
    protected int mCourseId;

    public SmartExerciseFragment()
    {
    }

    /**
     * Builds the generated subclass, so argument injection and state restore happen on create.
     */
    public static ExerciseFragment newInstance(int courseId)
    {
        return SmartExerciseFragment_.builder().mCourseId(courseId).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    /**
     * Left empty, so this fragment loads no exercise through this hook.
     */
    @Override
    protected void fetchExercise()
    {

    }
}
