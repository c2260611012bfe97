/*
 * Adds view lookup, argument restore and saved-state handling around ConstructExerciseFragment.
 * Before the superclass onCreate runs, onCreate fills mCourseId from the arguments and then
 * overwrites the exercise fields from any saved bundle. This instance registers itself on its own
 * notifier, so when onViewCreated fires that notifier, onViewChanged calls getExercise once the
 * content view exists. The content view is held only between onCreateView and onDestroyView, and
 * findViewById searches just that view.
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

public final class ConstructExerciseFragment_
    extends ConstructExerciseFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in for the duration of init_ so the registration made there
        // lands on viewChangedNotifier_; the previous notifier is put back afterwards so other
        // components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, since lookups go through
        // contentView_ only.
        if (contentView_ == null) {
            return null;
        }
        return (contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, the fixed layout is inflated without attaching it to
        // container, because the fragment manager attaches the returned view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.construct_exercise_activity, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        restoreCourseId();
        // Runs after restoreCourseId, so a saved bundle replaces the exercise fields but leaves
        // mCourseId as the arguments set it.
        restoreSavedState(savedInstanceState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static ConstructExerciseFragment_$FragmentBuilder_ builder() {
        return new ConstructExerciseFragment_$FragmentBuilder_();
    }

    public final static String M_COURSE_ID_ARG = "course_id";

    private void restoreCourseId() {
        Bundle args = this.getArguments();
        if (args == null) {
            return ;
        }
        if (args.containsKey(M_COURSE_ID_ARG)) {
            mCourseId = args.getInt(M_COURSE_ID_ARG);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key written here must match the one read in restoreSavedState, and the three values
        // stored with putSerializable must keep Serializable types.
        outState.putInt("currentItem", currentItem);
        outState.putBoolean("misExercising", misExercising);
        outState.putLong("mTimeMile", mTimeMile);
        outState.putSerializable("mAnswerMap", mAnswerMap);
        outState.putSerializable("delegate", delegate);
        outState.putSerializable("mExerciseBean", mExerciseBean);
    }

    private void restoreSavedState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        currentItem = savedInstanceState.getInt("currentItem");
        misExercising = savedInstanceState.getBoolean("misExercising");
        mTimeMile = savedInstanceState.getLong("mTimeMile");
        mAnswerMap = ((HashMap) savedInstanceState.getSerializable("mAnswerMap"));
        delegate = ((ExerciseDelegate) savedInstanceState.getSerializable("delegate"));
        mExerciseBean = ((ExerciseBean) savedInstanceState.getSerializable("mExerciseBean"));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        getExercise();
    }

}
