package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * Combined exercise of a course (exercise type 2).
 */
@EFragment(R.layout.construct_exercise_activity)
public class ConstructExerciseFragment extends ExerciseFragment {
    @FragmentArg("course_id")
    protected int mCourseId;

    public static ExerciseFragment newInstance(int courseId) {
        // Built through the generated subclass, so the course id travels in the fragment arguments
        // under "course_id" and survives recreation.
        return ConstructExerciseFragment_.builder().mCourseId(courseId).build();
    }

    /**
     * Nothing starts a combined exercise and no request serves one, so, as in
     * SmartExerciseFragment, no exercise is loaded here.
     */
    @Override
    protected void fetchExercise() {
    }
}
