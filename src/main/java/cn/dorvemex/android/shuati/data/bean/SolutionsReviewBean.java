/*
 * Holds one page of a question review list: paging counters, the page's QuestionBean list and a
 * map of the user's answers. The getter names differ from the keys: getQuestionNum returns
 * total_count and getPageNum returns total_page.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class SolutionsReviewBean extends Bean {

    @SerializedName("total_count")private int totalCount;
    @SerializedName("total_page")private int totalPage;
    @SerializedName("current_page")private int currentPage;
    @SerializedName("page_size")private int pageSize;
    /**
     * Keyed by Integer, so Gson turns each JSON object key string into an Integer, and a key that
     * is not a whole number fails the parse. HashMap.get returns null for a missing key, so
     * look-ups must handle null.
     */
    @SerializedName("user_answer")private HashMap<Integer, AnswerBean> userAnswer;
    @SerializedName("list")private ArrayList<QuestionBean> questions;

    public int getQuestionNum() {
        return totalCount;
    }

    public void setQuestionNum(final int questionNum) {
        totalCount = questionNum;
    }

    public int getPageNum() {
        return totalPage;
    }

    public void setPageNum(final int pageNum) {
        totalPage = pageNum;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(final int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(final int pageSize) {
        this.pageSize = pageSize;
    }

    public HashMap<Integer, AnswerBean> getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(final HashMap<Integer, AnswerBean> userAnswer) {
        this.userAnswer = userAnswer;
    }

    public ArrayList<QuestionBean> getQuestions() {
        return questions;
    }

    public void setQuestions(final ArrayList<QuestionBean> questions) {
        this.questions = questions;
    }
}
