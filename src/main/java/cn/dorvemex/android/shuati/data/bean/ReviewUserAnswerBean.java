/*
 * Holds one stored answer a user gave: the JSON key topic_id maps to questionId, create_time to an
 * int, and user_answer to the answer string reached through getAnswer and setAnswer.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class ReviewUserAnswerBean extends Bean {

    @SerializedName("topic_id")private int questionId;
    /**
     * An int, so a create_time value outside the int range fails to decode.
     */
    @SerializedName("create_time")private int createTime;
    @SerializedName("user_answer")private String userAnswer;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(final int questionId) {
        this.questionId = questionId;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(final int createTime) {
        this.createTime = createTime;
    }

    public String getAnswer() {
        return userAnswer;
    }

    public void setAnswer(final String answer) {
        userAnswer = answer;
    }
}
