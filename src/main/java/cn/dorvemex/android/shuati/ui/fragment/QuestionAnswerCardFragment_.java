/*
 * Extends QuestionAnswerCardFragment with lifecycle hooks that fill its fields from arguments and
 * saved state, bind its views and save state back. In onCreate the arguments are read first and
 * the saved Bundle second, so a saved delegate replaces the one from the arguments. All of this
 * happens before the superclass onCreate runs. Views are looked up only once the root view exists,
 * when onViewCreated fires this instance's notifier, which calls onViewChanged.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.views.AnswerCard;

import java.util.HashMap;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.SubmitClickListener;

public final class QuestionAnswerCardFragment_
    extends QuestionAnswerCardFragment
    implements HasViews, OnViewChangedListener
{

    public final static String DELEGATE_ARG = "delegate";
    public final static String EXERCISE_BEAN_ARG = "exerciseBean";
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration in init_ goes to it rather than to
        // whichever notifier was current; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // There is no root before onCreateView or after onDestroyView, so lookups return null
        // instead of searching a stale view hierarchy.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the card layout when the superclass supplies no view; attachToRoot is false
        // because the fragment manager adds the view to the container itself.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_question_answercard, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshViews_();
        restoreState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QuestionAnswerCardFragment_$FragmentBuilder_ builder() {
        return new QuestionAnswerCardFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these fields may be null if the layout has no such id; only the submit button's
        // listener is guarded against that.
        chapterTitleTextView = ((TextView) hasViews.findViewById(R.id.fragment_question_answercard_textView_chapterTitle));
        answerCard = ((AnswerCard) hasViews.findViewById(R.id.fragment_question_answercard_view_body));
        submitBtn = ((Button) hasViews.findViewById(R.id.fragment_question_answercard_button_submit));
        if (submitBtn!= null) {
            submitBtn.setOnClickListener(new SubmitClickListener(this));
        }
    }

    private void refreshViews_() {
        Bundle bundle_ = this.getArguments();
        if (bundle_!= null) {
            if (bundle_.containsKey("delegate")) {
                delegate = ((ExerciseDelegate) bundle_.getSerializable("delegate"));
            }
            if (bundle_.containsKey("exerciseBean")) {
                exerciseBean = ((ExerciseBean) bundle_.getSerializable("exerciseBean"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // isShowing, answerMap and delegate are written on every save, so restoreState_ always
        // finds all three keys; exerciseBean is not saved and comes back only from the arguments.
        outState.putBoolean("isShowing", isShowing);
        outState.putSerializable("answerMap", answerMap);
        outState.putSerializable("delegate", delegate);
    }

    private void restoreState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            isShowing = savedInstanceState.getBoolean("isShowing");
            answerMap = ((HashMap) savedInstanceState.getSerializable("answerMap"));
            delegate = ((ExerciseDelegate) savedInstanceState.getSerializable("delegate"));
        }
    }

}
