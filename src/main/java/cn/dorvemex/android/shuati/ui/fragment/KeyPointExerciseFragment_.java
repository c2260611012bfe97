/*
 * Concrete subclass of KeyPointExerciseFragment that wires in arguments, saved state and view
 * callbacks through the AndroidAnnotations runtime. In onCreate it installs its own notifier,
 * copies the builder's id arguments into the base fields, restores saved fields and registers
 * itself as listener, then puts the previous notifier back. After onViewCreated the notifier calls
 * onViewChanged, which starts getExercise once the layout exists. onSaveInstanceState and
 * restoreState use the same keys, so each field saved under a key is read back under that key.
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

public final class KeyPointExerciseFragment_
        extends KeyPointExerciseFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Keys shared with the builder: a builder setter writes the value that
     * injectFragmentArguments_ later reads under the same string.
     */
    public static final String M_CHAPTER_ID_ARG = "chapter_id";
    public static final String M_COURSE_ID_ARG = "course_id";
    public static final String M_GRADE_ID_ARG = "grade_id";
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach this fragment to its own
        // notifier rather than whichever one was current; the previous notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Looks only inside this fragment's root view, so it yields null before onCreateView or
        // after onDestroyView.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_key_point_exercise, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        restoreState(savedInstanceState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static KeyPointExerciseFragment_$FragmentBuilder_ builder() {
        return new KeyPointExerciseFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        getExercise();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if (args_ != null) {
            // Each field is overwritten only when its key is present; e.g.
            // builder().mChapterId(5).build() sets mChapterId to 5 while mCourseId and mGradeId
            // keep their defaults.
            if (args_.containsKey(M_CHAPTER_ID_ARG)) {
                this.mChapterId = args_.getInt(M_CHAPTER_ID_ARG);
            }
            if (args_.containsKey(M_COURSE_ID_ARG)) {
                this.mCourseId = args_.getInt(M_COURSE_ID_ARG);
            }
            if (args_.containsKey(M_GRADE_ID_ARG)) {
                this.mGradeId = args_.getInt(M_GRADE_ID_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("mTimeMile", this.mTimeMile);
        outState.putBoolean("misExercising", this.misExercising);
        outState.putSerializable("mExerciseBean", this.mExerciseBean);
        outState.putSerializable("delegate", this.delegate);
        outState.putSerializable("mAnswerMap", this.mAnswerMap);
        outState.putInt("currentItem", this.currentItem);
    }

    private void restoreState(Bundle savedInstanceState_) {
        // Null on a first creation, so the fields keep their initial values; only a recreated
        // fragment gets them back.
        if (savedInstanceState_ != null) {
            this.mTimeMile = savedInstanceState_.getLong("mTimeMile");
            this.misExercising = savedInstanceState_.getBoolean("misExercising");
            this.mExerciseBean = ((ExerciseBean) savedInstanceState_.getSerializable("mExerciseBean"));
            this.delegate = ((ExerciseDelegate) savedInstanceState_.getSerializable("delegate"));
            this.mAnswerMap = ((HashMap) savedInstanceState_.getSerializable("mAnswerMap"));
            this.currentItem = savedInstanceState_.getInt("currentItem");
        }
    }

}
