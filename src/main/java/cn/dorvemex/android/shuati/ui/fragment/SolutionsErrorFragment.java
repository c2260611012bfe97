/*
 * Shows only the wrongly answered questions. getQuestions, which the superclass calls once from
 * onCreate, keeps each question that SolutionsDelegate.isError reports as wrong, in exercise
 * order. Page changes go to a listener that wraps the superclass's default one.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.support.v4.view.ViewPager;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;

import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;

import unnamed.ErrorSolutionsPageListener;

/**
 * 错题解析: only the questions answered wrongly; the delegate keeps their positions in the whole
 * exercise.
 */
@EFragment(R.layout.fragment_solutions)
public class SolutionsErrorFragment extends SolutionsFragment {

    public static SolutionsErrorFragment newInstance(ExerciseBean exerciseBean, int currentItem, SolutionsDelegate delegate) {
        return SolutionsErrorFragment_.builder().mExerciseBean(exerciseBean).mCurrentItem(currentItem)
                .delegate(delegate).build();
    }

    @Override
    protected ArrayList<QuestionBean> getQuestions() {
        ArrayList<QuestionBean> errors = new ArrayList<QuestionBean>();
        // Example: with questions A, B, C and D, where B and D are answered wrongly and C is
        // unanswered, the result is [B, D]. An exercise with no wrong answers gives an empty list.
        for (QuestionBean question : mExerciseBean.getQuestions()) {
            if (SolutionsDelegate.isError(mExerciseBean.getUserAnswer(), question)) {
                errors.add(question);
            }
        }
        return errors;
    }

    @Override
    protected ViewPager.OnPageChangeListener getPageChangeListener() {
        // The default listener from the superclass is handed to the wrapper.
        return new ErrorSolutionsPageListener(this, super.getPageChangeListener());
    }
}
