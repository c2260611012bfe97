/*
 * Generated subclass that wires arguments, saved state and views for SmartExerciseFragment.
 * onCreate makes its own notifier current, copies "course_id" into mCourseId and restores exercise
 * state, and only then calls the parent's onCreate. Afterwards it puts the previous notifier back.
 * onCreateView keeps the parent's view or inflates the exercise layout, and onViewCreated fires
 * the notifier, which calls getExercise. onSaveInstanceState writes the exercise fields under the
 * same keys restoreSavedState reads.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;

import java.util.HashMap;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SmartExerciseFragment_
        extends SmartExerciseFragment
        implements HasViews, OnViewChangedListener
{

    public final static String M_COURSE_ID_ARG = "course_id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    public SmartExerciseFragment_()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Making this fragment's notifier current lets registerOnViewChangedListener in
        // injectExtras_ attach to it. The previous notifier is restored afterwards so other
        // components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection and restore run before the parent's onCreate, so it already sees mCourseId and
        // any restored exercise state.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id)
    {
        // Returns null before onCreateView or after onDestroyView.
        if (rootView == null)
        {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the annotated layout only when the parent supplies no view.
        if (view != null)
        {
            rootView = view;
        }
        else
        {
            rootView = inflater.inflate(R.layout.fragment_history_exercise, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // Cleared before the parent tears down, so findViewById cannot return views from a
        // destroyed hierarchy.
        rootView = null;
        super.onDestroyView();
    }

    private void injectExtras_(Bundle savedInstanceState)
    {
        injectFragmentArguments_();
        restoreSavedState(savedInstanceState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void injectFragmentArguments_()
    {
        Bundle args_ = getArguments();
        if (args_ != null)
        {
            // Assigned only when the key is present; otherwise mCourseId keeps its default.
            if (args_.containsKey(M_COURSE_ID_ARG))
            {
                mCourseId = args_.getInt(M_COURSE_ID_ARG);
            }
        }
    }

    public static SmartExerciseFragment_$FragmentBuilder_ builder()
    {
        return new SmartExerciseFragment_$FragmentBuilder_();

    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Called once the views exist, through the notifier fired in onViewCreated.
        getExercise();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in restoreSavedState.
        outState.putInt("currentItem", currentItem);
        outState.putBoolean("misExercising", misExercising);
        outState.putLong("mTimeMile", mTimeMile);
        outState.putSerializable("mExerciseBean", mExerciseBean);
        outState.putSerializable("delegate", delegate);
        outState.putSerializable("mAnswerMap", mAnswerMap);
    }

    private void restoreSavedState(Bundle savedInstanceState)
    {
        // On first creation there is no bundle, so the fields keep their initial values.
        if (savedInstanceState != null)
        {
            currentItem = savedInstanceState.getInt("currentItem");
            misExercising = savedInstanceState.getBoolean("misExercising");
            mTimeMile = savedInstanceState.getLong("mTimeMile");
            mExerciseBean = (ExerciseBean) savedInstanceState.getSerializable("mExerciseBean");
            delegate = (ExerciseDelegate) savedInstanceState.getSerializable("delegate");
            mAnswerMap = (HashMap) savedInstanceState.getSerializable("mAnswerMap");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after the parent's onViewCreated, so any setup done there is finished before
        // getExercise runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
