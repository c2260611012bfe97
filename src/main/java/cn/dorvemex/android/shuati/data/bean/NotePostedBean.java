/*
 * Write-only Gson model serialised as the body of a note request; it has setters and no getters.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of a note save or update.
 */
public class NotePostedBean extends Bean {
    @SerializedName("question_id")
    private int questionId;
    @SerializedName("content")
    private String content;
    /**
     * Gson skips null fields by default, so unset content or images are left out, while an unset
     * questionId is sent as 0.
     */
    @SerializedName("images")
    private ArrayList<ImageBean> images;

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(ArrayList<ImageBean> images) {
        this.images = images;
    }
}
