/*
 * Pairs a range id with an array of type codes, and both fields carry @Expose. JuniorExamBean
 * keeps a list of these under its range key.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RangeListBean$PostRangeBean extends Bean {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("types")
    private int[] types;

    /**
     * Stores the given array itself, not a copy, so later changes by the caller show through.
     */
    public RangeListBean$PostRangeBean(int id, int[] types) {
        this.id = id;
        this.types = types;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int[] getTypes() {
        return types;
    }

    public void setTypes(int[] types) {
        this.types = types;
    }
}
