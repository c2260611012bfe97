/*
 * Holds a grade id and name read from grade_id and grade_name. toString returns only the name,
 * which is null when no name was read.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class GradeBean extends Bean {
    @SerializedName("grade_id")
    private int gradeId;
    @SerializedName("grade_name")
    private String gradeName;

    @Override
    public String toString() {
        return gradeName;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
