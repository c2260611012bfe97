/*
 * Holds one question as Gson decodes it from JSON, with each field bound to a key through
 * @SerializedName. It also defines the shared int codes for a question's status and type.
 * canAnswer reads only a type code and decides whether a question of that type can be answered.
 * Nested beans carry the question's accessories, solution accessories, chapter groups and tags.
 * Getters and setters pass each field through unchanged, so the arrays and lists they return are
 * the bean's own instances.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionBean extends Bean {

    /**
     * Status codes: -1, 0 and 1 form one ordered run from wrong to correct, while 10 and 11 sit
     * well outside it, so a range test over -1..1 never matches the two no-answer codes.
     */
    public static final int STATUS_WRONG = -1;
    public static final int STATUS_PARTIAL = 0;
    public static final int STATUS_CORRECT = 1;
    public static final int STATUS_NO_ANSWER = 10;
    public static final int STATUS_CANNOT_ANSWER = 11;

    /**
     * Question type codes; canAnswer compares its argument with six of them. These codes share one
     * int space with the codes from 61 upward, so a new code must not reuse any value already
     * listed here.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int SINGLE_CHOICE = 1;    //单选题
    public static final int MULTI_CHOICE = 2;    //多选题
    public static final int UNCERTAIN_CHOICE = 3;    //不定项选择题
    public static final int CLOZE = 4;    //完形填空
    public static final int TRUE_OR_FALSE = 5;    //判断题
    public static final int READING_COMPREHENSION_5_IN_7 = 6;    //阅读理解5/7选项题
    public static final int PROOF = 11;    //证明题
    public static final int ESSAY = 12;    //作文
    public static final int CALCULATION = 13;    //计算题
    public static final int READING_COMPREHENSION = 14;    //阅读理解
    public static final int ANALYSIS = 15;    //分析说明
    public static final int CORRECTION = 16;    //改错题
    public static final int OTHER = 50;    //其他
    
    public static final int BLANK_FILLING = 61;    //填空题
    
    /**
     * Codes from 101 upward are kept apart from the question types above; nothing in this class
     * reads them.
     */
    public static final int TYPE_OPTION = 101;    //选项
    public static final int TYPE_RICH_OPTION = 102;    //word选项
    public static final int TYPE_TRANSLATION = 151;    //翻译
    public static final int TYPE_LABEL_CONTENT = 181;    //label+content
    public static final int CHOICE_TYPE = 201;    //多种选择题
    public static final int BLANK_FILLING_TYPE = 202;    //多种填空题
    public static final int RICH_TEXT_TYPE = 203;

    /**
     * Returns false only for PROOF, ESSAY, CALCULATION, ANALYSIS, CORRECTION and OTHER, and true
     * for every other int, including TYPE_UNKNOWN and values no constant names. For example,
     * canAnswer(13) is false because 13 is CALCULATION, while canAnswer(14) is true because
     * READING_COMPREHENSION is not in the list. A new type that cannot be answered must be added
     * to this expression.
     */
    public static boolean canAnswer(final int type) {
        return !(type == PROOF || type == ESSAY || type == CALCULATION || type == ANALYSIS || type == CORRECTION || type == OTHER);
    }

    /**
     * The JSON id lands in quizzeId and is reached through getId and setId; Gson leaves it at 0
     * when the key is absent.
     */
    @SerializedName("id")private int quizzeId;
    @SerializedName("content")private String content;
    @SerializedName("is_collect")private boolean collected;
    @SerializedName("material_id")private int materialId;
    @SerializedName("material_content")private String materialContent;
    @SerializedName("accessories")private ArrayList<AccessoryBean> accessories;
    /**
     * The question type code from the JSON key type, exposed through getType and setType rather
     * than accessors named after the field.
     */
    @SerializedName("type")private int quizzeType;
    /**
     * difficulty and correct_ratio are floats and stay 0 when their keys are missing.
     */
    @SerializedName("difficulty")private float difficulty;
    /**
     * The option texts as a plain array; getOptions hands back this same array, so a caller that
     * changes its elements changes the bean.
     */
    @SerializedName("options")private String[] options;
    @SerializedName("options_type")private int optionsType;
    @SerializedName("correct_answer")private String correctAnswer;
    @SerializedName("correct_answer_type")private int correctAnswerType;
    @SerializedName("solution")private String solution;
    @SerializedName("solution_accessories")private ArrayList<SolutionAccessoryBean> solutionAccessory;
    @SerializedName("source")private String source;
    @SerializedName("short_source")private String shortSource;
    @SerializedName("answer_info")private String answerInfo;
    @SerializedName("correct_ratio")private float correctRatio;
    /**
     * The JSON value is an array of arrays of chapter objects, so each inner list is read as its
     * own group of ChapterBean entries.
     */
    @SerializedName("chapters")private ArrayList<ArrayList<ChapterBean>> chapters;
    @SerializedName("tags")private ArrayList<TagBean> tags;
    @SerializedName("total_count")private int totalCount;
    @SerializedName("most_wrong")private int mostWrong;

    public int getId() {
        return quizzeId;
    }

    public void setId(final int id) {
        quizzeId = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(final boolean collected) {
        this.collected = collected;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(final int materialId) {
        this.materialId = materialId;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(final String materialContent) {
        this.materialContent = materialContent;
    }

    public ArrayList<AccessoryBean> getAccessories() {
        return accessories;
    }

    public void setAccessories(final ArrayList<AccessoryBean> accessories) {
        this.accessories = accessories;
    }

    public int getType() {
        return quizzeType;
    }

    public void setType(final int type) {
        quizzeType = type;
    }

    public float getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(final float difficulty) {
        this.difficulty = difficulty;
    }

    public String[] getOptions() {
        return options;
    }

    public void setOptions(final String[] options) {
        this.options = options;
    }

    public int getOptionsType() {
        return optionsType;
    }

    public void setOptionsType(final int optionsType) {
        this.optionsType = optionsType;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(final String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public int getCorrectAnswerType() {
        return correctAnswerType;
    }

    public void setCorrectAnswerType(final int correctAnswerType) {
        this.correctAnswerType = correctAnswerType;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(final String solution) {
        this.solution = solution;
    }

    public ArrayList<SolutionAccessoryBean> getSolutionAccessory() {
        return solutionAccessory;
    }

    public void setSolutionAccessory(final ArrayList<SolutionAccessoryBean> solutionAccessory) {
        this.solutionAccessory = solutionAccessory;
    }

    public String getSource() {
        return source;
    }

    public void setSource(final String source) {
        this.source = source;
    }

    public String getShortSource() {
        return shortSource;
    }

    public void setShortSource(final String shortSource) {
        this.shortSource = shortSource;
    }

    public String getAnswerInfo() {
        return answerInfo;
    }

    public void setAnswerInfo(final String answerInfo) {
        this.answerInfo = answerInfo;
    }

    public float getCorrectRatio() {
        return correctRatio;
    }

    public void setCorrectRatio(final float correctRatio) {
        this.correctRatio = correctRatio;
    }

    public ArrayList<ArrayList<ChapterBean>> getChapters() {
        return chapters;
    }

    public void setChapters(final ArrayList<ArrayList<ChapterBean>> chapters) {
        this.chapters = chapters;
    }

    public ArrayList<TagBean> getTags() {
        return tags;
    }

    public void setTags(final ArrayList<TagBean> tags) {
        this.tags = tags;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(final int totalCount) {
        this.totalCount = totalCount;
    }

    public int getMostWrong() {
        return mostWrong;
    }

    public void setMostWrong(final int mostWrong) {
        this.mostWrong = mostWrong;
    }

    /**
     * One element of the accessories array; its type key lands in accessoryType, read through this
     * class's getType, which is separate from the question's own getType.
     */
    public class AccessoryBean extends Bean {

        @SerializedName("translation")private String translation;
        /**
         * words and transWords come from separate JSON keys; nothing here keeps their lengths in
         * step.
         */
        @SerializedName("words")private String[] words;
        @SerializedName("transWords")private String[] transWords;
        @SerializedName("type")private int accessoryType;
        @SerializedName("label")private String label;
        @SerializedName("content")private String content;

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(final String translation) {
            this.translation = translation;
        }

        public String[] getWords() {
            return words;
        }

        public void setWords(final String[] words) {
            this.words = words;
        }

        public String[] getTransWords() {
            return transWords;
        }

        public void setTransWords(final String[] transWords) {
            this.transWords = transWords;
        }

        public int getType() {
            return accessoryType;
        }

        public void setType(final int accessoryType) {
            this.accessoryType = accessoryType;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(final String label) {
            this.label = label;
        }

        public String getContent() {
            return content;
        }

        public void setContent(final String content) {
            this.content = content;
        }
    }

    /**
     * Declares no fields of its own, so any data kept from a solution_accessories element comes
     * only through Bean.
     */
    public class SolutionAccessoryBean extends Bean {

    }

    public class ChapterBean extends Bean {

        @SerializedName("chapter_id")private int chapterId;
        @SerializedName("chapter_name")private String chapterName;

        /**
         * Returns the chapter name alone, so anything that renders chapters through toString shows
         * their names; it returns null when chapter_name was missing.
         */
        @Override
        public String toString() {
            return chapterName;
        }

        public int getChapterId() {
            return chapterId;
        }

        public void setChapterId(final int chapterId) {
            this.chapterId = chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(final String chapterName) {
            this.chapterName = chapterName;
        }
    }

    /**
     * Like SolutionAccessoryBean, declares nothing of its own for the tags entries.
     */
    public class TagBean extends Bean {

    }
}
