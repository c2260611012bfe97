/*
 * Supplies a ViewPager with one fragment per page, plus a final answer-card page. For type 1
 * exercises, the constructor builds the same single-entry template and question rows as the list
 * adapter and passes them to the delegate. Other types page through the question array directly.
 * FragmentStatePagerAdapter calls getItem when a page needs a fragment, and getItem picks a
 * template fragment, a question fragment or the answer card from the stored data by position.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean$TemplateBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;
import cn.dorvemex.android.shuati.ui.fragment.OneQuestionPagerFragment;
import cn.dorvemex.android.shuati.ui.fragment.OneQuestionPagerFragment_;
import cn.dorvemex.android.shuati.ui.fragment.OneTemplateFragment;
import cn.dorvemex.android.shuati.ui.fragment.QuestionAnswerCardFragment_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 试题分页数据
 */
public class QuestionsPagerAdapter extends FragmentStatePagerAdapter {

    public static final String TAG = "QuestionsPagerAdapter";
    private ArrayList<QuestionBean> questions;
    private int questionCount;

    private ArrayList<HashMap<Integer, Object>> pagerData;
    private ExerciseBean exerciseBean;
    /**
     * Includes the trailing answer-card page when there are pages at all.
     */
    private int pageCount;

    private ExerciseDelegate delegate;
    private int type;

    public QuestionsPagerAdapter(FragmentManager fm, ExerciseBean exerciseBean, ExerciseDelegate delegate) {
        super(fm);
        this.exerciseBean = exerciseBean;
        this.delegate = delegate;

        type = exerciseBean.getType();
        if (type == 1) {
            questions = exerciseBean.getQuestions();
            questionCount = questions != null ? questions.size() : 0;

            ArrayList<ExerciseBean$TemplateBean> templates = exerciseBean.getTemplates();
            int[] questionIds = exerciseBean.getQuestionIds();
            pagerData = new ArrayList<>();
            int questionIndex = 0;
            for (ExerciseBean$TemplateBean template : templates) {
                HashMap<Integer, Object> map = new HashMap<>();
                map.put(templates.indexOf(template), template);
                pagerData.add(map);
                for (int i = 0; i < template.getQuestionCount(); i++, questionIndex++) {
                    if (questionIds == null || questionIndex >= questionIds.length) {
                        break;
                    }
                    int questionId = questionIds[questionIndex];
                    if (questionId == 0) {
                        continue;
                    }
                    for (QuestionBean question : questions) {
                        if (question.getId() == questionId) {
                            map = new HashMap<>();
                            map.put(questionIndex, question);
                            pagerData.add(map);
                            break;
                        }
                    }
                }
            }
            // The extra page is the answer card; for example, 4 rows give 5 pages, and index 4 is
            // the card.
            pageCount = pagerData.size() + 1;
            delegate.setPagerData(pagerData);
        } else {
            questions = exerciseBean.getQuestions();
            questionCount = questions != null ? questions.size() : 0;
            // For example, 10 questions give 11 pages, with the card at index 10. No questions
            // gives 0 pages, so not even the card is shown.
            pageCount = questionCount > 0 ? questionCount + 1 : 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (type == 1) {
            if (position < pageCount) {
                // The last position always builds the answer card for the whole exercise.
                if (position == pageCount - 1) {
                    fragment = QuestionAnswerCardFragment_.builder()
                            .exerciseBean(exerciseBean)
                            .delegate(delegate)
                            .build();
                } else {
                    HashMap<Integer, Object> map = pagerData.get(position);
                    int questionOrder = 0;
                    Object object = null;
                    // Each row map has one entry, whose key is the template's list index or the
                    // question's index in the id sequence.
                    for (Iterator<Integer> iterator = map.keySet().iterator(); iterator.hasNext(); ) {
                        int key = iterator.next();
                        questionOrder = key;
                        object = map.get(questionOrder);
                    }
                    if (object instanceof ExerciseBean$TemplateBean) {
                        ExerciseBean$TemplateBean template = (ExerciseBean$TemplateBean) object;
                        fragment = OneTemplateFragment.newInstance(position, template);
                    } else if (object instanceof QuestionBean) {
                        QuestionBean question = (QuestionBean) object;
                        // A question with a non-positive id leaves the fragment null, and so does
                        // a row holding neither a template nor a question.
                        if (question.getId() > 0) {
                            // questionOrder is the question's place in the full id sequence, and
                            // questionCount is the size of the question list, not the number of
                            // rows.
                            fragment = OneQuestionPagerFragment.newInstance(question, question.getSource(), questionCount, questionOrder, delegate);
                        }
                    }
                }
            }
        } else {
            // Positions past the card only log an error and return null; the position equal to
            // questionCount is the answer card.
            if (position > questionCount) {
                Log.e(TAG, "Error question array length");
            } else if (position == questionCount) {
                fragment = QuestionAnswerCardFragment_.builder()
                        .exerciseBean(exerciseBean)
                        .delegate(delegate)
                        .build();
            } else {
                // Plain pages use the generated builder, passing the exercise title, the position
                // and the total number of questions.
                if (questions.get(position).getId() > 0) {
                    QuestionBean question = questions.get(position);
                    fragment = OneQuestionPagerFragment_.builder()
                            .question(question)
                            .title(exerciseBean.getTitle())
                            .delegate(delegate).position(position)
                            .totalQuestionNum(questionCount)
                            .build();
                }
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
