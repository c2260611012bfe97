/*
 * Read-only summary of one paper filled by Gson. The JSON key id lands in paperId, alongside the
 * area id, area name, difficulty and paper name. With private fields and no setters, values arrive
 * only through deserialization.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class JuniorPaperSummaryBean extends Bean {
    @SerializedName("id")
    private int paperId;

    @SerializedName("area_id")
    private int areaId;

    @SerializedName("area")
    private String area;

    @SerializedName("difficulty")
    private float difficulty;

    @SerializedName("name")
    private String name;

    public int getPaperId() {
        return paperId;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getArea() {
        return area;
    }

    public float getDifficulty() {
        return difficulty;
    }

    public String getName() {
        return name;
    }
}
