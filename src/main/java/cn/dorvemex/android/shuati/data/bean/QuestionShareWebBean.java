/*
 * Holds a share link, read from the JSON key link into url, together with its text content. Both
 * are read-only.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class QuestionShareWebBean extends Bean {
    @SerializedName("link")
    private String url;

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
