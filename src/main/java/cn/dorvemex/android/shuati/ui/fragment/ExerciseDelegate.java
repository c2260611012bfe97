/*
 * Holds the shared state of one exercise session and tells observers when it changes. When the
 * exercise type is 1, a position is a page whose map may hold a QuestionBean among other objects;
 * otherwise a position indexes straight into the exercise's question list. In both cases the
 * position just past the last page or question is the answer card. Answers, change counts, view
 * counts and spent time live in userAnswers, keyed by question id. Changes are broadcast through
 * notifyChanged as a Bundle whose dataType string names the event.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import cn.dorvemex.android.shuati.data.bean.AnswerBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.bean.UserAnswerBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Manage all the common data and status.
 */
public class ExerciseDelegate extends BaseDelegate {

    /**
     * Call setExerciseBean before any position lookup outside type 1, since those lookups read
     * this field directly.
     */
    private ExerciseBean exerciseBean;

    /**
     * Keyed by question id, not by position; an entry is created on the first answer, view or time
     * update for that question.
     */
    private HashMap<Integer, UserAnswerBean> userAnswers = new HashMap<Integer, UserAnswerBean>();

    private boolean exercising;

    private int exerciseType;

    /**
     * Used only when exerciseType is 1, with one map per pager page.
     */
    private ArrayList<HashMap<Integer, Object>> pagerData;

    public static final int OBJECT_TEMPLATE = 1;
    public static final int OBJECT_QUESTION = 2;
    public static final int OBJECT_ANSWER_CARD = 3;

    public static final String TAG = "ExerciseDelegate";


    public ExerciseDelegate() {
    }

    /**
     * Called when user fill in an answer.
     *
     * @param answers new answers of the question
     */
    public void onUserAnswerChanged(int id, String answers) {
        // update user answers
        UserAnswerBean bean;
        // Reuses the entry for the id or creates one, stores the answer text and adds one to its
        // change count, then sends a userAnswerChanged event carrying the question id.
        if (userAnswers.containsKey(id)) {
            bean = userAnswers.get(id);
        } else {
            bean = new UserAnswerBean();
            userAnswers.put(id, bean);
        }
        bean.setAnswer(answers);
        bean.setChangeCount(bean.getChangeCount() + 1);

        Bundle bundle = new Bundle();
        bundle.putString("dataType", "userAnswerChanged");
        bundle.putInt("questionId", id);
        notifyChanged(bundle);
    }

    @Override
    public void navigateToQuestion(int position) {
        // Only broadcasts the target; currentItem is not changed here.
        Bundle bundle = new Bundle();
        bundle.putString("dataType", "navigateToQuestion");
        bundle.putInt("toPosition", position);
        notifyChanged(bundle);
    }

    /**
     * Returns null for positions without a question. For type 1 that means pages past the end and
     * pages with no QuestionBean; otherwise it means positions at or beyond the question count. If
     * a type-1 page holds several QuestionBeans, the last one met in HashMap iteration order is
     * kept.
     */
    public QuestionBean getSpecificQuestion(int position) {
        QuestionBean res = null;
        if (exerciseType == 1) {
            if (pagerData != null && position < pagerData.size()) {
                HashMap<Integer, Object> datas = pagerData.get(position);
                for (Integer key : datas.keySet()) {
                    res = datas.get(key) instanceof QuestionBean ? (QuestionBean) datas.get(key) : res;
                }
            }
        } else {
            ArrayList<QuestionBean> question = exerciseBean.getQuestions();
            if (question != null && position < question.size()) {
                res = question.get(position);
            }
        }
        return res;
    }

    /**
     * 当前问题的题型
     */
    public int getCurrentQuestionType() {
        QuestionBean question = getSpecificQuestion(getCurrentItem());
        // Returns 50 when the current item has no question, such as on the answer card.
        return question != null ? question.getType() : 50;
    }

    /**
     * Returns -1 for an unknown id. Outside type 1 the result is the list index; for type 1 it is
     * the index of the first page whose map holds that question.
     */
    public int getQuestionIndex(int questionId) {
        int position = -1;

        if (exerciseType != 1) {
            for (QuestionBean temp : exerciseBean.getQuestions()) {
                if (temp.getId() == questionId) {
                    position = exerciseBean.getQuestions().indexOf(temp);
                    break;
                }
            }

        } else {
            if (pagerData != null) {
                for (HashMap<Integer, Object> map : pagerData) {
                    Set<Integer> keyList = map.keySet();
                    for (Integer key : keyList) {
                        Object value = map.get(key);
                        if (value instanceof QuestionBean) {
                            if (((QuestionBean) value).getId() == questionId) {
                                return pagerData.indexOf(map);
                            }
                        }
                    }
                }
            }
        }

        return position;
    }

    public void toNextQuestion(int currentQuestionId) {
        // An unknown id gives -1, so this jumps to position 0; the last question's index plus one
        // lands on the answer card.
        int questionIndex = getQuestionIndex(currentQuestionId);
        navigateToQuestion(questionIndex + 1);
    }

    public void addSpentTimeById(int id, long spentTime) {
        UserAnswerBean bean;
        if (userAnswers != null && userAnswers.containsKey(id)) {
            bean = userAnswers.get(id);
        } else {
            bean = new UserAnswerBean();
            userAnswers.put(id, bean);
        }
        // Time accumulates, so adding 3000 and then 2000 leaves 5000, in whatever unit callers
        // pass.
        bean.setSpentTime(bean.getSpentTime() + spentTime);
    }

    public void addSpentTime(int position, long spentTime) {
        // Templates and the answer card record nothing.
        QuestionBean question = getSpecificQuestion(position);
        if (question != null) {
            addSpentTimeById(question.getId(), spentTime);
        }
    }

    public void addViewCountById(int id) {
        UserAnswerBean bean;
        if (userAnswers != null && userAnswers.containsKey(id)) {
            bean = userAnswers.get(id);
        } else {
            bean = new UserAnswerBean();
            userAnswers.put(id, bean);
        }
        bean.setViewCount(bean.getViewCount() + 1);
    }

    public void addViewCount(int position) {
        QuestionBean questionBean = getSpecificQuestion(position);
        if (questionBean != null) {
            addViewCountById(questionBean.getId());
        }
    }

    public void setExerciseBean(ExerciseBean bean) {
        this.exerciseBean = bean;
        // For type 1, lookups return null until setPagerData supplies pages.
        this.exerciseType = bean.getType();
    }

    /**
     * Get the exerciseBean.
     */
    public ExerciseBean getExerciseBean() {
        return exerciseBean;
    }

    /***
     * 可以做的题的总数
     */
    public int getCanAnsweredCount() {
        int count = 0;
        if (this.exerciseBean != null) {
            List<QuestionBean> questions = exerciseBean.getQuestions();
            for (QuestionBean questionBean : questions) {
                // Counts only the types that QuestionBean.canAnswer accepts; with no exercise set
                // the count is 0.
                if (QuestionBean.canAnswer(questionBean.getType())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * @return The count of all question.
     */
    public int getTotalQuestionNum() {
        // Returns 0 when either the exercise or its question list is null.
        return this.exerciseBean != null ? this.exerciseBean.getQuestions() != null ? exerciseBean.getQuestions().size() : 0 : 0;
    }


    /**
     * 获取当前题目类型,指模板还是真正的题型
     */

    public int getCurrentObjectType(int position) {
        // The initial 3 is always replaced. For type 1 with 10 pages, positions 0 to 9 give
        // question or template depending on whether the page holds a QuestionBean, and 10 gives
        // the answer card; a null pagerData also gives the answer card. Otherwise the answer card
        // sits at getQuestionNum().
        int result = 3;
        if (exerciseType == 1) {
            if (pagerData != null && position != pagerData.size()) {
                result = getSpecificQuestion(position) != null ? OBJECT_QUESTION : OBJECT_TEMPLATE;
            } else {
                result = OBJECT_ANSWER_CARD;
            }
        } else {
            result = position != exerciseBean.getQuestionNum() ? OBJECT_QUESTION :
                    OBJECT_ANSWER_CARD;
        }
        return result;
    }

    @Override
    public void setCurrentItem(int currentItem) {
        // The base class stores the position first, so the event reports the new item; isQuestion
        // carries the object type 1, 2 or 3, not a boolean.
        super.setCurrentItem(currentItem);
        Bundle bundle = new Bundle();
        bundle.putString("dataType", "currentItemType");
        bundle.putInt("currentItem", currentItem);
        bundle.putInt("isQuestion", getCurrentObjectType(currentItem));
        notifyChanged(bundle);
    }

    @Override
    public int getCurrentItem() {

        return currentItem;
    }

    public void setIsExercising(boolean isExercising) {
        this.exercising = isExercising;
        // Observers receive a null payload, with no dataType.
        notifyChanged(null);
    }

    public boolean isExercising() {
        return exercising;
    }

    public boolean isCurrentAnswerCard() {
        boolean flag = false;
        if (exerciseType == 1) {
            // Applies the same test as getCurrentObjectType to currentItem.
            if (pagerData == null || currentItem == pagerData.size()) {
                flag = true;
            }
        } else {
            if (currentItem == exerciseBean.getQuestionNum()) {
                flag = true;
            }
        }
        return flag;
    }

    public void setCurrentCollected(boolean collected) {
        // Does nothing when the item has no question; the position overload below behaves the same
        // way.
        QuestionBean specificQuestion = getSpecificQuestion(currentItem);
        if (specificQuestion != null) {
            specificQuestion.setCollected(collected);
        }
    }

    public void setCurrentCollected(int position, boolean collected) {
        QuestionBean specificQuestion = getSpecificQuestion(position);
        if (specificQuestion != null) {
            specificQuestion.setCollected(collected);
        }
    }

    public boolean isCurrentCollected() {
        QuestionBean specificQuestion = getSpecificQuestion(currentItem);

        return specificQuestion != null && specificQuestion.isCollected();
    }

    public boolean isCurrentCollected(int position) {

        QuestionBean specificQuestion = getSpecificQuestion(position);
        return specificQuestion != null && specificQuestion.isCollected();
    }

    public void setUserAnswer(int questionId, UserAnswerBean answer) {
        userAnswers.put(questionId, answer);
    }

    public AnswerBean getUserAnswer(int questionId) {
        // Returns null when no entry exists for the id.
        return userAnswers.containsKey(questionId) ? userAnswers.get(questionId) : null;
    }

    public HashMap<Integer, UserAnswerBean> getUserAnswers() {
        // Returns the live map, so changes made by callers affect this delegate.
        return userAnswers;
    }

    public void setUserAnswers(HashMap<Integer, UserAnswerBean> userAnswers) {
        // Replaces the whole map; later answer, view and time updates go into the map passed here.
        this.userAnswers = userAnswers;
    }


    public int getAnsweredCount() {
        int answeredCount = 0;
        // Entries created only by view or time tracking count only if they also hold a non-blank
        // answer.
        Collection<UserAnswerBean> answers = userAnswers.values();
        for (UserAnswerBean answer : answers) {
            if (!isBlankAnswer(answer.getAnswer())) {
                answeredCount++;
            }
        }
        return answeredCount;
    }

    private boolean isBlankAnswer(String answerStr) {
        //有答案情况
        //对于多空填空题,格式是[null,"b","c"],去掉[,如果都是空则认为没有答案
        //对于其他题格式如下："abc"
        //去掉这两个，如果都是空则认为没有答案，否则都认为有答案
        boolean flag;
        // Null or "" is blank. [null,"b","c"] is answered because "b" is not empty, and [null,""]
        // is blank. "abc" fails to parse as an array and counts as answered.
        if (TextUtils.isEmpty(answerStr)) {
            flag = true;
        } else {
            flag = false;
            try {
                String[] answers = new Gson().fromJson(answerStr, String[].class);
                for (String temp : answers) {
                    if (!TextUtils.isEmpty(temp)) {
                        return false;
                    }
                }
                flag = true;
            } catch (Exception e) {
                // not a JSON array: counted as answered
            }
        }
        return flag;
    }


    public int getType() {
        return exerciseType;
    }

    public ArrayList<HashMap<Integer, Object>> getPagerData() {
        return pagerData;
    }

    public void setPagerData(ArrayList<HashMap<Integer, Object>> pagerData) {
        this.pagerData = pagerData;
    }


    /**
     * notify data or ui has changed with a object that identify the data type
     */
    @Override
    public void notifyChanged(Object data) {
        // Marks the state changed before notifying, passing data through to observers unchanged.
        setChanged();
        notifyObservers(data);
    }

}
