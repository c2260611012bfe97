/*
 * Mutable Gson model of a note: each field has a getter and a setter, so a note can be built or
 * edited in code as well as parsed from a reply.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A user's note on a question: text and uploaded images; created_time is in epoch seconds.
 */
public class NoteBean extends Bean {
    @SerializedName("id")
    private int id;
    @SerializedName("question_id")
    private int questionId;
    @SerializedName("content")
    private String content;
    @SerializedName("created_time")
    private long createdTime;
    /**
     * Each ImageBean carries only an image id; null when the reply has no images.
     */
    @SerializedName("images")
    private ArrayList<ImageBean> images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Expects epoch seconds, so a System.currentTimeMillis value must first be divided by 1000.
     */
    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public ArrayList<ImageBean> getImages() {
        return images;
    }

    public void setImages(ArrayList<ImageBean> images) {
        this.images = images;
    }
}
