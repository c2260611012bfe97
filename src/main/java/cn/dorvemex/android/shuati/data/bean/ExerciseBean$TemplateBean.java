/*
 * Holds one template entry of an exercise, which Gson fills from the JSON keys name, desc, time,
 * questionCount, answerCount, presetScore and optionals. The key desc lands in the field
 * description. ExerciseBean and ReportBean each keep a list of these under the key template, and
 * ExerciseBean.mergeReport copies the report's list reference into the exercise.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class ExerciseBean$TemplateBean extends Bean{
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String description;
    @SerializedName("time")
    private long time;
    @SerializedName("questionCount")
    private int questionCount;
    @SerializedName("answerCount")
    private int answerCount;
    @SerializedName("presetScore")
    private int presetScore;
    @SerializedName("optionals")
    private int[] optionals;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getPresetScore() {
        return presetScore;
    }

    public void setPresetScore(int presetScore) {
        this.presetScore = presetScore;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this bean
     * too.
     */
    public int[] getOptionals() {
        return optionals;
    }

    /**
     * Stores the caller's array without copying it.
     */
    public void setOptionals(int[] optionals) {
        this.optionals = optionals;
    }
}
