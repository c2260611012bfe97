/*
 * Gson model of one row of the exercise history, with a display label derived from its type.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One exercise in the history. type 1 is a paper, 3 a key-point exercise, 4 a mistakes redo;
 * status 0 is unfinished and 1 finished; create_time is in epoch seconds.
 */
public class HistoryMetaBean$HistoryBean extends Bean {
    @SerializedName("exercise_id")
    private int exerciseId;
    @SerializedName("type")
    private int type;
    @SerializedName("status")
    private int status;
    @SerializedName("title")
    private String title;
    @SerializedName("difficulty")
    private float difficulty;
    @SerializedName("question_num")
    private int questionNum;
    /**
     * Counted against questionNum; for example, 7 right of 10 questions.
     */
    @SerializedName("right_num")
    private int rightNum;
    @SerializedName("create_time")
    private long createTime;

    public int getExerciseId() {
        return exerciseId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public float getDifficulty() {
        return difficulty;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public int getRightNum() {
        return rightNum;
    }

    /**
     * Epoch seconds; multiply by 1000 before passing the value to java.util.Date.
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Maps the type code to the label shown for the row; any code other than 1, 3 and 4, such as
     * 2, falls back to the generic label.
     */
    public String getTypeDescription() {
        switch (type) {
            case 1:
                return "套卷练习";
            case 3:
                return "专项智能练习";
            case 4:
                return "错题练习";
            default:
                return "练习";
        }
    }
}
