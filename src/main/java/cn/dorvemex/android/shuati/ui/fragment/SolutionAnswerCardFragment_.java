package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.views.AnswerCard;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of SolutionAnswerCardFragment that binds its arguments and views. onCreate copies the
 * exercise bean and the delegate from the arguments into the fields before the superclass onCreate
 * runs. onCreateView supplies the layout, and after the view is created onViewChanged finds the
 * answer card and the chapter title and calls afterViews. builder() is the way to create one with
 * arguments.
 */
public final class SolutionAnswerCardFragment_
    extends SolutionAnswerCardFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared with the builder; if a key differs on one side, the matching field is
     * never filled.
     */
    public final static String M_EXERCISE_BEAN_ARG = "mExerciseBean";
    public final static String M_DELEGATE_ARG = "mDelegate";
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers with it, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            // Inflated only if the superclass gave no view; container is not used as the parent.
            rootView_ = inflater.inflate(R.layout.fragment_solution_answer_card, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so lookups stop once the view is destroyed.
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are copied before super.onCreate, so the superclass already sees mExerciseBean
        // and mDelegate set.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs first so the view exists before onViewChanged looks up views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SolutionAnswerCardFragment_$FragmentBuilder_ builder() {
        return new SolutionAnswerCardFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAnswerCard = ((AnswerCard) hasViews.findViewById(R.id.answerCard));
        mChapterTitle = ((TextView) hasViews.findViewById(R.id.chapterTitle));
        // afterViews is called only after both fields are bound.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        // With no arguments, or a missing key, the field keeps its current value, which is null on
        // a fresh instance.
        if (args_!= null) {
            if (args_.containsKey(M_EXERCISE_BEAN_ARG)) {
                mExerciseBean = ((ExerciseBean) args_.getSerializable(M_EXERCISE_BEAN_ARG));
            }
            if (args_.containsKey(M_DELEGATE_ARG)) {
                mDelegate = ((SolutionsDelegate) args_.getSerializable(M_DELEGATE_ARG));
            }
        }
    }

}
