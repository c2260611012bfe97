package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;

import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.bean.UserAnswerBean;
import cn.dorvemex.android.shuati.utils.AnswerUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Shared state of the solutions screen: the current question and whether all solutions (type 1)
 * or only the wrong ones (type 2) are shown.
 */
public class SolutionsDelegate extends BaseDelegate {

    /**
     * Values for type: 1 shows all solutions, 2 only the wrong ones.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_ERROR = 2;

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public void navigateToQuestion(int position) {
        // Observers that check KEY_DATA_TYPE, such as SolutionsFragment.update, move to position.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATA_TYPE, TYPE_NAVIGATE_TO_QUESTION);
        bundle.putInt(ARG_TO_POSITION, position);
        notifyChanged(bundle);
    }

    /**
     * 答错的题: answerable, answered and not correct; unanswered questions are not errors.
     */
    public static boolean isError(HashMap<Integer, UserAnswerBean> userAnswers, QuestionBean question) {
        // Null userAnswers, or a question type that cannot be answered, is never an error.
        if (userAnswers == null || !QuestionBean.canAnswer(question.getType())) {
            return false;
        }
        UserAnswerBean answer = userAnswers.get(question.getId());
        // A missing, null or empty answer counts as unanswered, not wrong.
        if (answer == null || answer.getAnswer() == null || "".equals(answer.getAnswer())) {
            return false;
        }
        return !AnswerUtil.getInstance().isCorrect(answer.getAnswer(), question.getCorrectAnswer(),
                question.getCorrectAnswerType());
    }

    /**
     * Position in the whole exercise of the question at position in the shown list.
     */
    public static int getOriginalPosition(ExerciseBean bean, List<QuestionBean> questions, int position) {
        // An out-of-range position is returned unchanged.
        if (position < 0 || position >= questions.size()) {
            return position;
        }
        int id = questions.get(position).getId();
        List<QuestionBean> all = bean.getQuestions();
        // Matched by question id, first match wins. Example: shown ids [7, 9] out of all ids [5,
        // 7, 8, 9] turn position 1 into 3.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getId() == id) {
                return i;
            }
        }
        // An id not found in the exercise leaves position unchanged.
        return position;
    }
}
