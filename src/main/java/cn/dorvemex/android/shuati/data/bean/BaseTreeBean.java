package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Node of a chapter tree. The level is not sent; the tree screens set it while building the tree.
 */
public class BaseTreeBean<T> extends Bean {
    @SerializedName("children")
    private T[] children;

    private int level;

    /**
     * Null when the node came without "children".
     */
    public T[] getChildren() {
        return children;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Stays 0 until the tree screens set it.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
