/*
 * Variant of ExerciseFragment that loads a past report for one course and exercise, with both ids
 * passed as fragment arguments.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.fragment_history_exercise)
public class HistoryExerciseFragment extends ExerciseFragment {

    private static final String TAG = HistoryExerciseFragment.class.getSimpleName();

    @FragmentArg
    protected int mCourseId;
    @FragmentArg
    protected int mExerciseId;

    /**
     * The builder stores the ids under mCourseId and mExerciseId, and HistoryExerciseFragment_
     * copies them back into these fields before this class's onCreate runs.
     */
    public static ExerciseFragment newInstance(int courseId, int exerciseId) {
        return HistoryExerciseFragment_.builder()
                .mCourseId(courseId)
                .mExerciseId(exerciseId)
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void fetchExercise() {
        // A new Network is made for each fetch; the result goes to the listener supplied by
        // ExerciseFragment.
        Network network = new Network(getActivity());
        network.getReport(getResponseListener(),
                mCourseId, mExerciseId);
    }
}
