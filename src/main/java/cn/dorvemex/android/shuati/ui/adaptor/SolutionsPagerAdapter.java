/*
 * Supplies one solution-page fragment per question to a view pager, with a page count fixed at
 * construction. getItem finds the question's place in the full exercise when the list is a subset,
 * looks up the user's answer by question id, and builds an OneSolutionPagerFragment with the
 * exercise title and total. Positions past the count, and questions whose id is not positive,
 * yield null.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.bean.UserAnswerBean;
import cn.dorvemex.android.shuati.ui.fragment.OneSolutionPagerFragment;

import java.util.ArrayList;

public class SolutionsPagerAdapter extends FragmentStatePagerAdapter {
    public static final String TAG = "SolutionsPagerAdapter";
    protected ArrayList<QuestionBean> questions;
    protected ExerciseBean mExerciseBean;
    protected int totalQuestionNum;

    public SolutionsPagerAdapter(FragmentManager fm,
            ExerciseBean bean, ArrayList<QuestionBean> questions,
            int totalQuestionNum) {
        super(fm);
        this.mExerciseBean = bean;
        this.questions = questions;
        this.totalQuestionNum = totalQuestionNum;
    }

    @Override
    public Fragment getItem(int i) {
        if (i < totalQuestionNum) {
            QuestionBean question = null;
            question = (QuestionBean) questions.get(i);
            int index = i;
            // A smaller count means the pages are a subset, so the index is found by matching ids
            // in the exercise's full question list.
            if (totalQuestionNum < mExerciseBean.getQuestionNum()) {
                for (int j = 0; j < mExerciseBean.getQuestionNum(); j++) {
                    if (mExerciseBean.getQuestions().get(j).getId() == question
                            .getId()) {
                        index = j;
                        break;
                    }
                }
            }
            UserAnswerBean answer = null;
            if (mExerciseBean.getUserAnswer() != null
                    && mExerciseBean.getUserAnswer().containsKey(
                            question.getId())) {
                answer = mExerciseBean.getUserAnswer().get(question.getId());
            }
            // Only questions with a positive id get a fragment; otherwise the method falls through
            // to null.
            if(question.getId() > 0){
                return OneSolutionPagerFragment.newInstance(
                        question,
                        answer, mExerciseBean.getTitle(),
                        index, mExerciseBean.getQuestionNum(), false);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return totalQuestionNum;
    }
}
