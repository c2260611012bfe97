/*
 * Models one exercise as Gson fills it from JSON. It holds identity and type, the questions under
 * the key topics, the user's answers in a map keyed by Integer, chapter data, a difficulty triple,
 * paper and template data, and result figures such as score, full mark, average score, rank text
 * and trends. A separately fetched ReportBean can be folded in with mergeReport, which overwrites
 * the shared fields and returns this same object. difficultCheckEnable reduces the three
 * difficulty values to a single yes or no.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class ExerciseBean extends Bean {
    @SerializedName("id")
    private int exerciseId;
    @SerializedName("type")
    private int exerciseType;
    @SerializedName("title")
    private String title;
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("status")
    private int status;
    /**
     * Read and written through getQuestionNum and setQuestionNum, not through a getter named after
     * topicCount.
     */
    @SerializedName("topic_count")
    private int topicCount;
    @SerializedName("spent_time")
    private long spentTime;
    @SerializedName("last_answer_topic_id")
    private int lastAnswerTopicId;
    @SerializedName("user_answer")
    private HashMap<Integer, UserAnswerBean> userAnswers;
    @SerializedName("topics")
    private ArrayList<QuestionBean> questions;
    @SerializedName("chapter_id")
    private int chapterId;
    @SerializedName("exercise_chapters")
    private ArrayList<ExerciseChapterBean> chapterInfo;
    @SerializedName("difficulty")
    private float difficulty;
    @SerializedName("min_difficulty")
    private float minDifficulty;
    @SerializedName("max_difficulty")
    private float maxDifficulty;
    @SerializedName("answer_count")
    private int answerCount;

    @SerializedName("paper_id")
    private int paperId;
    @SerializedName("template")
    private ArrayList<ExerciseBean$TemplateBean> templates;
    @SerializedName("topic_ids")
    private int[] questionIds;
    /**
     * The JSON key full_mark lands here and is exposed as getMaxScore.
     */
    @SerializedName("full_mark")
    private int maxScore;

    @SerializedName("score")
    private float score;//得分
    @SerializedName("topic_can_answered")
    private int answerableTopicCount;
    @SerializedName("average_score")

    private float averageScore;//平均分
    @SerializedName("score_rank")
    private String scoreRank;//排名
    @SerializedName("trends")
    private TrendBean[] trends;

    @SerializedName("finish_time")
    private long finishTime;

    /**
     * True only when minDifficulty is strictly below maxDifficulty and difficulty lies within
     * them, bounds included. For example, min 0.2, max 0.8 and difficulty 0.5 gives true.
     * Difficulty 0.9 gives false. Min and max both 0.5 gives false, because the range must be
     * non-empty.
     */
    public boolean difficultCheckEnable(){
        return !(minDifficulty >= maxDifficulty) && !(difficulty < minDifficulty || difficulty > maxDifficulty);
    }

    public float getDifficulty(){
        return difficulty;
    }
    public float getMinDiff(){
        return minDifficulty;
    }
    public float getMaxDiff(){
        return maxDifficulty;
    }

    /**
     * Overwrites id, spent time, chapter id and chapter list, the difficulty triple, create time,
     * answer count, full mark, score, answerable count, average score, trends, score rank, finish
     * time and templates with the report's values. Title, type, status, topic count, user answers,
     * questions, paper id, question ids and last answered topic keep their current values. Lists
     * and arrays are assigned by reference, so this bean and the report share them afterwards.
     */
    public ExerciseBean mergeReport(ReportBean reportBean){
        this.exerciseId = reportBean.getId();
        this.spentTime = reportBean.getSpentTime();
        this.chapterId = reportBean.getChapterId();
        this.chapterInfo = reportBean.getExerciseChapters();
        this.difficulty = reportBean.getDifficulty();
        this.minDifficulty = reportBean.getMinDiff();
        this.maxDifficulty = reportBean.getMaxDiff();
        this.createTime = reportBean.getCreateTime();
        this.answerCount = reportBean.getAnswerCount();
        this.maxScore = reportBean.getMaxScore();
        this.score = reportBean.getScore();
        this.answerableTopicCount = reportBean.getAnswerableTopicCount();
        this.averageScore = reportBean.getAverageScore();
        this.trends = reportBean.getTrends();
        this.scoreRank = reportBean.getScoreRank();
        this.finishTime = reportBean.getFinishTime();
        this.templates = reportBean.getTemplates();
        return this;
    }

    public int getId() {
        return exerciseId;
    }

    public void setId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public int getType() {
        return exerciseType;
    }

    public void setType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getQuestionNum() {
        return topicCount;
    }

    public void setQuestionNum(int questionNum) {
        this.topicCount = questionNum;
    }

    public long getSpentTime() {
        return spentTime;
    }

    /**
     * Takes an int, which widens into the long spentTime field.
     */
    public void setSpentTime(int spentTime) {
        this.spentTime = spentTime;
    }

    public int getLastAnswerQuestionId() {
        return lastAnswerTopicId;
    }

    public int getAnswerCount(){
        return answerCount;
    }

    public void setLastAnswerQuestionId(int lastAnswerQuestionId) {
        this.lastAnswerTopicId = lastAnswerQuestionId;
    }

    public HashMap<Integer, UserAnswerBean> getUserAnswer() {
        return userAnswers;
    }

    public void setUserAnswer(HashMap<Integer, UserAnswerBean> userAnswer) {
        this.userAnswers = userAnswer;
    }

    public ArrayList<QuestionBean> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<QuestionBean> questions) {
        this.questions = questions;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public ArrayList<ExerciseChapterBean> getChapterInfo() {
        return chapterInfo;
    }

    public void setChapterInfo(ArrayList<ExerciseChapterBean> chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public ArrayList<ExerciseBean$TemplateBean> getTemplates() {
        return templates;
    }

    public void setTemplates(ArrayList<ExerciseBean$TemplateBean> templates) {
        this.templates = templates;
    }

    public int[] getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(int[] questionIds) {
        this.questionIds = questionIds;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public float getScore() {
        return score;
    }

    public int getAnswerableTopicCount(){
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

    public long getFinishTime() {
        return finishTime;
    }
}
