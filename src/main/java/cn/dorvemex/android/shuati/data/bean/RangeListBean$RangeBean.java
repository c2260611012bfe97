/*
 * One range with an id, a name and two arrays of type codes. The key default_type fills
 * defaultTypes and user_types fills userTypes, reached through getDefaultType and getUserType.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class RangeListBean$RangeBean extends Bean{
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("default_type")
    private int[] defaultTypes;

    @SerializedName("user_types")
    private int[] userTypes;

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

    public int[] getDefaultType() {
        return defaultTypes;
    }

    public void setDefaultType(int[] defaultType) {
        this.defaultTypes = defaultType;
    }

    /**
     * RangeListBean.getUserRangeNumber counts this range only when the array returned here is
     * non-null and has at least one element.
     */
    public int[] getUserType() {
        return userTypes;
    }

    public void setUserType(int[] postTypes) {
        this.userTypes = postTypes;
    }
}
