/*
 * Extends AnswerBean with three int fields from the keys correct_answer_type, status and version;
 * each stays 0 when its key is absent.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class UserAnswerBean extends AnswerBean {

    @SerializedName("correct_answer_type")private int correctAnswerType;
    /**
     * A plain int; this class does not restrict it to any set of codes.
     */
    @SerializedName("status")private int status;
    @SerializedName("version")private int version;

    public int getCorrectAnswerType() {
        return correctAnswerType;
    }

    public void setCorrectAnswerType(final int correctAnswerType) {
        this.correctAnswerType = correctAnswerType;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(final int version) {
        this.version = version;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(final int status) {
        this.status = status;
    }
}
