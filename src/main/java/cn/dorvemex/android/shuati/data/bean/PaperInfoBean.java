/*
 * Mutable Gson model of a paper summary: its id, name and difficulty, with a setter for each.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Summary of a paper in a paper list.
 */
public class PaperInfoBean extends Bean {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * A float, so fractional difficulties survive; like id, it stays 0 when the reply omits it.
     */
    @SerializedName("difficulty")
    private float difficulty;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(float difficulty) {
        this.difficulty = difficulty;
    }
}
