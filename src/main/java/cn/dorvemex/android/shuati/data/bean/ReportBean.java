/*
 * Holds an exercise report as Gson reads it: id, difficulty triple, timings, the user's answers,
 * topic ids, right, wrong, answered and unanswered counts, chapter list, score figures, trends and
 * templates. ExerciseBean.mergeReport reads most of these through the getters and copies them into
 * an exercise. The answer map, topic ids and the right, wrong and unanswered counts stay here and
 * are reached only through this bean's own getters.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportBean extends Bean {

    /**
     * After a merge this value becomes the exercise's id.
     */
    @SerializedName("id")
    private int id;
    /**
     * Together with the next two fields, this reaches ExerciseBean through mergeReport, where
     * difficultCheckEnable requires min below max and difficulty between them.
     */
    @SerializedName("difficulty")
    private float difficulty;
    @SerializedName("min_difficulty")
    private float minDifficulty;
    @SerializedName("max_difficulty")
    private float maxDifficulty;
    /**
     * Copied into the exercise by mergeReport. The setter below accepts only an int, which widens
     * into this long.
     */
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("user_answer")
    private HashMap<Integer, UserAnswerBean> userAnswers;
    @SerializedName("chapter_id")
    private int chapterId;
    /**
     * Read from the JSON key exercise_topic_ids. mergeReport does not copy it into the exercise.
     */
    @SerializedName("exercise_topic_ids")
    private int[] exerciseTopicIds;
    /**
     * This count and the wrong and unanswered counts stay in the report. Only answerCount is
     * copied into the exercise by mergeReport.
     */
    @SerializedName("right_count")
    private int rightCount;
    @SerializedName("wrong_count")
    private int wrongCount;
    @SerializedName("answer_count")
    private int answerCount;
    @SerializedName("unanswer")
    private int unanswer;
    @SerializedName("spent_time")
    private long spentTime;
    @SerializedName("finish_time")
    private long finishTime;
    @SerializedName("exercise_chapters")
    private ArrayList<ExerciseChapterBean> exerciseChapters;
    /**
     * Read from full_mark. Like score, answerable count, average score, rank text and trends, it
     * is copied into the exercise during a merge.
     */
    @SerializedName("full_mark")
    private int maxScore;
    @SerializedName("score")
    private float score;
    @SerializedName("topic_can_answered")
    private int answerableTopicCount;
    @SerializedName("average_score")
    private float averageScore;
    @SerializedName("score_rank")
    private String scoreRank;
    @SerializedName("trends")
    private TrendBean[] trends;
    /**
     * The exercise receives this list reference on merge, so both beans then share one list.
     */
    @SerializedName("template")
    private ArrayList<ExerciseBean$TemplateBean> templates;

    public float getMaxDiff() {
        return maxDifficulty;
    }

    public float getMinDiff() {
        return minDifficulty;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(float difficulty) {
        this.difficulty = difficulty;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Takes an int, which widens into the long createTime field.
     */
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public HashMap<Integer, UserAnswerBean> getUserAnswer() {
        return userAnswers;
    }

    public void setUserAnswer(HashMap<Integer, UserAnswerBean> userAnswer) {
        this.userAnswers = userAnswer;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int[] getExerciseTopicIds() {
        return exerciseTopicIds;
    }

    public void setExerciseTopicIds(int[] exerciseTopicIds) {
        this.exerciseTopicIds = exerciseTopicIds;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getUnanswer() {
        return unanswer;
    }

    public void setUnanswer(int unanswer) {
        this.unanswer = unanswer;
    }

    public long getSpentTime() {
        return spentTime;
    }

    public void setSpentTime(long spentTime) {
        this.spentTime = spentTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public ArrayList<ExerciseChapterBean> getExerciseChapters() {
        return exerciseChapters;
    }

    public void setExerciseChapters(ArrayList<ExerciseChapterBean> exerciseChapters) {
        this.exerciseChapters = exerciseChapters;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public float getScore() {
        return score;
    }

    public int getAnswerableTopicCount() {
        return answerableTopicCount;
    }

    public float getAverageScore() {
        return averageScore;
    }

    public String getScoreRank() {
        return scoreRank;
    }

    public TrendBean[] getTrends() {
        return trends;
    }

    public ArrayList<ExerciseBean$TemplateBean> getTemplates() {
        return templates;
    }
}
