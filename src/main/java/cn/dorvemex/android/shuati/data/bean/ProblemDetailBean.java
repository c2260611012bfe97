/*
 * Read-only Gson model of a FAQ entry with its answer text; fields the reply omits stay 0 or null.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A FAQ question with its answer.
 */
public class ProblemDetailBean extends Bean {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
