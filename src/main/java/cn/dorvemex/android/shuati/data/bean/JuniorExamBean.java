/*
 * Describes a junior exam selection: school id, a list of RangeListBean$PostRangeBean entries
 * under the key range, the exam date and the stage. Those four fields carry @Expose, so Gson
 * includes them when it is set to honour that annotation. The school object has neither annotation
 * and only travels through its setter and getter.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JuniorExamBean extends Bean {
    @Expose
    @SerializedName("school_id")
    private int schoolId;

    @Expose
    @SerializedName("range")
    private List<RangeListBean$PostRangeBean> ranges;

    @Expose
    @SerializedName("exam_date")
    private int examDate;

    @Expose
    @SerializedName("stage")
    private int stage;

    private UserSchoolInfoBean school;

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public List<RangeListBean$PostRangeBean> getRanges() {
        return ranges;
    }

    public void setRanges(List<RangeListBean$PostRangeBean> ranges) {
        this.ranges = ranges;
    }

    /**
     * Returns examDate, read from exam_date, under the name year.
     */
    public int getYear() {
        return examDate;
    }

    public void setYear(int examDate) {
        this.examDate = examDate;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public UserSchoolInfoBean getSchool() {
        return school;
    }

    public void setSchool(UserSchoolInfoBean school) {
        this.school = school;
    }
}
