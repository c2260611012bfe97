/*
 * Turns an ExerciseBean's questions and the user's answer map into display and report data.
 * resolveAnswer builds one AnswerResult per question; resolveTextColor and resolveBack map such a
 * result to resources, and resolveUserReport tallies the results. Other helpers compare answers
 * directly through the shared AnswerUtil instance to count right answers or to test whether
 * answers are right, and resolveFixedHeaderInfo cuts the question id array into sections by
 * template.
 */
package cn.dorvemex.android.shuati.utils;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean$TemplateBean;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.bean.UserAnswerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ReportSection;

public class AnswerCalculator {

    /**
     * Non-answerable questions get the hint colour; answerable ones are white when answered and
     * text_answer_not_answered otherwise.
     */
    public static int resolveTextColor(AnswerResult result) {
        return !result.answerable ? R.color.text_hint : result.answered ? R.color.text_white : R.color.text_answer_not_answered;
    }

    /**
     * Starts from the collected-but-unanswered background and overrides it: answered questions
     * choose right or wrong, each in a marked variant when collected, while unanswered or
     * non-answerable ones fall back to the plain not-answered background unless collected. For
     * example answered, wrong and not collected gives answer_btn_wrong.
     */
    public static int resolveBack(AnswerResult result) {
        int backRes = R.drawable.answer_btn_not_answered_marked;
        if (result.answerable) {
            if (result.answered) {
                if (result.isCorrect) {
                    backRes = result.isCollect ? R.drawable.answer_btn_right_marked : R.drawable.answer_btn_right;
                } else {
                    backRes = result.isCollect ? R.drawable.answer_btn_wrong_marked : R.drawable.answer_btn_wrong;
                }
            } else if (!result.isCollect) {
                backRes = R.drawable.answer_btn_not_answered;
            }
        } else if (!result.isCollect) {
            backRes = R.drawable.answer_btn_not_answered;
        }
        return backRes;
    }

    /**
     * 统计不可作答、已作答、未作答、答对和答错的题目数
     */
    public static UserReport resolveUserReport(ExerciseBean bean) {
        AnswerResult[] results = resolveAnswer(bean);
        UserReport report = new UserReport();
        // Each result lands in exactly one of answerDisable, answered or notAnwsered, and each
        // answered one also in rightCount or wrongCount; five questions with one disabled, three
        // answered (two right) and one skipped give 1, 3, 1, 2 and 1.
        for (AnswerResult result : results) {
            if (!result.answerable) {
                report.answerDisable++;
            } else if (result.answered) {
                report.answered++;
                if (result.isCorrect) {
                    report.rightCount++;
                } else {
                    report.wrongCount++;
                }
            } else {
                report.notAnwsered++;
            }
        }
        return report;
    }

    /**
     * 把题目结果解析成可以显示的结果
     */
    public static AnswerResult[] resolveAnswer(ExerciseBean bean) {
        ArrayList<QuestionBean> questions = bean.getQuestions();
        int size = questions.size();
        // results[i] matches questions.get(i); every branch below fills its slot, so no entry is
        // left null.
        AnswerResult[] results = new AnswerResult[size];
        HashMap<Integer, UserAnswerBean> userAnswers = bean.getUserAnswer();

        for (int i = 0; i < size; i++) {
            QuestionBean question = questions.get(i);
            AnswerResult result = new AnswerResult();
            result.isCollect = question.isCollected();
            // Question type alone decides answerability; isCollect is recorded either way.
            if (QuestionBean.canAnswer(question.getType())) {
                result.answerable = true;
                // Answers are looked up by question id, not by list index.
                if (!userAnswers.containsKey(question.getId())) {
                    result.answered = false;
                    results[i] = result;
                } else {
                    result.answered = true;
                    // 答案为空视为未作答
                    if (userAnswers.get(question.getId()).getAnswer() == null) {
                        result.answered = false;
                        results[i] = result;
                        continue;
                    }
                    // 答案
                    String userAnswer = userAnswers.get(question.getId())
                            .getAnswer();
                    String correctAnswer = question.getCorrectAnswer();
                    int type = question.getCorrectAnswerType();
                    // isCorrect is set only on this path; every other result keeps the default
                    // false.
                    result.isCorrect = AnswerUtil.getInstance().isCorrect(userAnswer, correctAnswer, type);
                    results[i] = result;
                    continue;
                }
            } else {
                result.answerable = false;
                results[i] = result;
            }
        }
        return results;
    }

    /**
     * Returns -1 for a null bean, otherwise the mean difficulty, e.g. 2, 3 and 4 give 3.0; an
     * empty question list divides 0.0f by 0 and gives NaN.
     */
    public static float resolveDifficulty(ExerciseBean bean) {
        float result;
        if (null == bean) {
            result = -1;
        } else {
            ArrayList<QuestionBean> questions = bean.getQuestions();
            float count = 0.0f;
            for (QuestionBean questionBean : questions) {
                count += questionBean.getDifficulty();
            }
            result = count / questions.size();
        }

        return result;
    }

    /**
     * Unlike resolveAnswer, this ignores question type and passes null answers straight to
     * isCorrect, which returns false for them, so they count as not right. Returns -1 for a null
     * bean.
     */
    public static int resolveRightCount(ExerciseBean bean) {
        if (null == bean) {
            return -1;
        }
        ArrayList<QuestionBean> questions = bean.getQuestions();
        Map<Integer, UserAnswerBean> userAnswers = bean.getUserAnswer();

        int rightCount = 0;

        for (QuestionBean question : questions) {
            if (userAnswers.containsKey(question.getId())) {

                // 答案
                String userAnswer = userAnswers.get(question.getId()).getAnswer();
                String correctAnswer = question.getCorrectAnswer();
                int type = question.getCorrectAnswerType();
                boolean isCorrect = AnswerUtil.getInstance().isCorrect(userAnswer, correctAnswer, type);
                if (isCorrect) {
                    rightCount++;
                }
            }
        }
        return rightCount;
    }

    /**
     * 用户虽有回答，但是否答对全部题目
     */
    public static boolean isNoErrorAnswer(
            ExerciseBean bean) {
        // Starts true, so an exercise with no answered questions counts as error-free.
        boolean returnValue = true;
        ArrayList<QuestionBean> questions = bean.getQuestions();
        Map<Integer, UserAnswerBean> userAnswers = bean.getUserAnswer();
        for (QuestionBean question : questions) {

            // Unanswered questions and null answers are skipped rather than counted as errors; the
            // loop stops at the first wrong answer.
            if (!userAnswers.containsKey(question.getId())) {
                continue;
            }
            // 答案
            String userAnswer = userAnswers.get(question.getId()).getAnswer();
            if (userAnswer == null) {
                continue;
            }
            String correctAnswer = question.getCorrectAnswer();
            int type = question.getCorrectAnswerType();
            returnValue = AnswerUtil.getInstance().isCorrect(userAnswer, correctAnswer, type);
            if (!returnValue) {
                break;
            }
        }
        return returnValue;
    }

    /**
     * Templates cover consecutive runs of the question id array in order, and position is where
     * the current template's run begins. For template counts 3 and 2 and ids 5, 0, 7, 9, 0 the
     * sections get (3, 2) and (2, 1) as total and non-empty counts, and callBack fires twice. The
     * id array must hold at least the sum of all template counts.
     */
    public static ReportSection[] resolveFixedHeaderInfo(ExerciseBean bean, DisableQuestionFoundCallBack callBack) {
        List<ExerciseBean$TemplateBean> templates = bean.getTemplates();
        int templatesSize = templates.size();
        ReportSection[] headers = new ReportSection[templatesSize];
        int[] questionsId = bean.getQuestionIds();
        for (int i = 0, position = 0; i < templatesSize; i++) {
            ExerciseBean$TemplateBean template = templates.get(i);
            String sectionName = template.getName();
            int postionEnd = position + template.getQuestionCount();
            int count_ = 0;// 某节中有多少个有题型
            int count = 0;// 总数
            for (int j = position; j < postionEnd; j++) {// 保存有数据的题，跳过无数据的题
                count++;
                // 题目id为0表示空题目，通知回调
                if (questionsId[j] != 0) {
                    count_++;
                } else {
                    callBack.callBack();
                }
            }
            position = position + template.getQuestionCount();
            headers[i] = new ReportSection(count, count_, sectionName);
        }
        return headers;
    }

    public static boolean isUserEmptySubmit(ExerciseBean bean) {
        HashMap<Integer, UserAnswerBean> usersAnswers = bean.getUserAnswer();
        // A null or empty answer map means nothing was submitted.
        if (usersAnswers == null || usersAnswers.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Description: 判断用户是否答完题目并且全对
     *
     * @return boolean
     */
    public static boolean isAnswerAllRight(ExerciseBean bean) {
        if (bean == null) {
            throw new NullPointerException("isAnswerAllRight()--> bean = null");
        }
        boolean isAnswerAllRight = true;
        ArrayList<QuestionBean> questions = bean.getQuestions();
        Map<Integer, UserAnswerBean> userAnswers = bean.getUserAnswer();
        // Any question missing from the answer map ends the check with false, so unlike
        // isNoErrorAnswer an unanswered question fails; an empty question list gives true.
        for (QuestionBean question : questions) {
            if (!userAnswers.containsKey(question.getId())) {
                isAnswerAllRight = false;
                break;
            } else {
                // 答案
                String userAnswer = userAnswers.get(question.getId()).getAnswer();
                String correctAnswer = question.getCorrectAnswer();
                int correctAnswerType = question.getCorrectAnswerType();
                if (!AnswerUtil.getInstance().isCorrect(userAnswer, correctAnswer, correctAnswerType)) {
                    isAnswerAllRight = false;
                    break;
                }
            }
        }
        return isAnswerAllRight;
    }

    /**
     * A change of zero counts as down here and in resolveCapacityArrow.
     */
    public static int resolveCapacityListItem(int changes) {
        return changes > 0 ? R.drawable.capacity_list_item_up : R.drawable.capacity_list_item_down;
    }

    public static int resolveCapacityArrow(int changes) {
        return changes > 0 ? R.drawable.capacity_arrow_up : R.drawable.capacity_arrow_down;
    }

    /**
     * Called by resolveFixedHeaderInfo once for each question id equal to 0.
     */
    public interface DisableQuestionFoundCallBack {
        public void callBack();
    }
}
