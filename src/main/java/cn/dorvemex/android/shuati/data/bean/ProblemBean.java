/*
 * Read-only Gson model of one FAQ entry's id and title; fields stay 0 or null when the reply omits
 * them.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A question of the FAQ list.
 */
public class ProblemBean extends Bean {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
