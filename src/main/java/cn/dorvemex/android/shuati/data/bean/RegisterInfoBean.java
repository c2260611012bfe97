/*
 * Collects the fields of a registration request, each bound by @SerializedName to the JSON key
 * Gson uses. These include a list of course and press id pairs from course_press. Setters store
 * values exactly as given; nothing here checks the phone format, the code or the password.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RegisterInfoBean extends Bean {

    @SerializedName("nickname")private String nickname;
    /**
     * Stored under the JSON key phone but exposed as getPhoneNumber and setPhoneNumber, so the
     * accessor names differ from the field.
     */
    @SerializedName("phone")private String phone;
    @SerializedName("code")private String code;
    @SerializedName("password")private String password;
    @SerializedName("stage")private String stage;
    /**
     * schoolId stays 0 unless it is set or present in the JSON.
     */
    @SerializedName("school_id")private int schoolId;
    @SerializedName("course_press")private ArrayList<CoursePressBean> coursePresses;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(final String nickname) {
        this.nickname = nickname;
    }

    public String getPhoneNumber() {
        return phone;
    }

    public void setPhoneNumber(final String phoneNumber) {
        phone = phoneNumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(final String stage) {
        this.stage = stage;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(final int schoolId) {
        this.schoolId = schoolId;
    }

    public ArrayList<CoursePressBean> getCoursePresses() {
        return coursePresses;
    }

    public void setCoursePresses(final ArrayList<CoursePressBean> coursePresses) {
        this.coursePresses = coursePresses;
    }

    /**
     * A static nested class, so Gson and callers can create it without an enclosing
     * RegisterInfoBean; each instance pairs one course_id with one press_id.
     */
    public static class CoursePressBean extends Bean {

        @SerializedName("course_id")private int courseId;
        @SerializedName("press_id")private int pressId;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(final int courseId) {
            this.courseId = courseId;
        }

        public int getPressId() {
            return pressId;
        }

        public void setPressId(final int pressId) {
            this.pressId = pressId;
        }
    }
}
