/*
 * Carries one school's id, name and type, which Gson reads from the JSON keys F_school_id,
 * F_school and F_school_type; the id is exposed as getId and setId, and the type stays a string.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class SchoolBean extends Bean {

    @SerializedName("F_school_id")private int schoolId;
    @SerializedName("F_school")private String name;
    @SerializedName("F_school_type")private String schoolType;

    public int getId() {
        return schoolId;
    }

    public void setId(final int id) {
        schoolId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(final String schoolType) {
        this.schoolType = schoolType;
    }
}
