/*
 * Account profile as the account service returns it, with each field bound by Gson to a JSON key
 * that starts with F_. It adds personal, school and location details to what BaseUserAccBean
 * holds. Accessors are named after the JSON keys rather than the fields, so callers use getF_
 * names. When a key is absent from the response, integer ids stay 0 and strings stay null.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.dream.data;

import cn.dorvemex.android.shuati.data.bean.BaseUserAccBean;

import com.google.gson.annotations.SerializedName;

/**
 * DreamLoginResp extends this class, so every field here is also filled from a login reply.
 */
public class DreamUserInfoResp extends BaseUserAccBean {

    /**
     * 生日
     */
    @SerializedName("F_birthday")
    private String birthday;

    /**
     * 城市
     */
    @SerializedName("F_city")
    private String city;

    /**
     * 城市id
     */
    @SerializedName("F_city_id")
    private int cityId;

    /**
     * 班级id
     */
    @SerializedName("F_class_id")
    private int classId;

    /**
     * 班级名称
     */
    @SerializedName("F_class_name")
    private String className;

    /**
     * 所在县/区/镇
     */
    @SerializedName("F_county")
    private String county;

    /**
     * 县/区/镇Id
     */
    @SerializedName("F_county_id")
    private int countyId;

    /**
     * 创建时间
     */
    @SerializedName("F_create_datetime")
    private String createDatetime;

    /**
     * 性别
     */
    @SerializedName("F_gender")
    private String gender;

    /**
     * 所在的年级
     */
    @SerializedName("F_grade")
    private String grade;

    /**
     * 年级Id
     */
    @SerializedName("F_grade_id")
    private int gradeId;

    /**
     * 上一次修改的时间
     */
    @SerializedName("F_modify_datetime")
    private String modifyDatetime;

    /**
     * 手机号
     */
    @SerializedName("F_phone_number")
    private String phoneNumber;

    /**
     * 所在的省
     */
    @SerializedName("F_province")
    private String province;

    /**
     * 所在的省Id
     */
    @SerializedName("F_province_id")
    private int provinceId;

    /**
     * 就读学校
     */
    @SerializedName("F_school")
    private String school;

    /**
     * 学校Id
     */
    @SerializedName("F_school_id")
    private int schoolId;

    /**
     * 真实名字
     */
    @SerializedName("F_realname")
    private String userRealname;

    /**
     * UID
     */
    @SerializedName("F_uid")
    private String uid;

    /**
     * The uid arrives and is kept as a string, not a number.
     */
    public String getF_uid() {
        return uid;
    }

    public void setF_uid(String f_uid) {
        this.uid = f_uid;
    }

    /**
     * 邮箱地址
     */
    @SerializedName("F_user_email")
    private String userEmail;

    public String getF_user_email() {
        return userEmail;
    }

    public void setF_user_email(String f_user_email) {
        this.userEmail = f_user_email;
    }

    /**
     * 图像地址
     */
    @SerializedName("F_avatar_url")
    private String avatarUrl;

    /**
     * The avatar URL is kept exactly as sent; nothing here checks or rewrites it.
     */
    public String getF_avatar_url() {
        return avatarUrl;
    }

    public void setF_avatar_url(String f_avatar_url) {
        this.avatarUrl = f_avatar_url;
    }

    /**
     * 昵称
     */
    @SerializedName("F_user_nickname")
    private String userNickname;

    public String getF_user_nickname() {
        return userNickname;
    }

    public void setF_user_nickname(String f_user_nickname) {
        this.userNickname = f_user_nickname;
    }


    /**
     * The birthday stays the raw string from the response, and no date parsing happens here.
     */
    public String getF_birthday() {
        return birthday;
    }

    public void setF_birthday(String f_birthday) {
        this.birthday = f_birthday;
    }

    public String getF_city() {
        return city;
    }

    public void setF_city(String f_city) {
        this.city = f_city;
    }

    /**
     * City, county, province, school, class and grade each arrive as a display name plus a
     * separate int id. Each setter changes one of the pair without touching the other.
     */
    public int getF_city_id() {
        return cityId;
    }

    public void setF_city_id(int f_city_id) {
        this.cityId = f_city_id;
    }

    public int getF_class_id() {
        return classId;
    }

    public void setF_class_id(int f_class_id) {
        this.classId = f_class_id;
    }

    public String getF_class_name() {
        return className;
    }

    public void setF_class_name(String f_class_name) {
        this.className = f_class_name;
    }

    public String getF_county() {
        return county;
    }

    public void setF_county(String f_county) {
        this.county = f_county;
    }

    public int getF_county_id() {
        return countyId;
    }

    public void setF_county_id(int f_county_id) {
        this.countyId = f_county_id;
    }

    /**
     * These accessors read and write createDatetime, whose JSON key is F_create_datetime.
     */
    public String getF_crate_datetime() {
        return createDatetime;
    }

    public void setF_crate_datetime(String f_crate_datetime) {
        this.createDatetime = f_crate_datetime;
    }

    /**
     * Gender is kept as the string the service sends, with no mapping applied here.
     */
    public String getF_gender() {
        return gender;
    }

    public void setF_gender(String f_gender) {
        this.gender = f_gender;
    }

    public String getF_grade() {
        return grade;
    }

    public void setF_grade(String f_grade) {
        this.grade = f_grade;
    }

    public int getF_grade_id() {
        return gradeId;
    }

    public void setF_grade_id(int f_grade_id) {
        this.gradeId = f_grade_id;
    }

    /**
     * Like the create time, the modify time is a plain string as sent.
     */
    public String getF_modify_datetime() {
        return modifyDatetime;
    }

    public void setF_modify_datetime(String f_modify_datetime) {
        this.modifyDatetime = f_modify_datetime;
    }

    /**
     * The phone number is stored as a String, so leading zeros or a leading plus sign survive.
     */
    public String getF_phone_number() {
        return phoneNumber;
    }

    public void setF_phone_number(String f_phone_number) {
        this.phoneNumber = f_phone_number;
    }

    public String getF_province() {
        return province;
    }

    public void setF_province(String f_province) {
        this.province = f_province;
    }

    public int getF_province_id() {
        return provinceId;
    }

    public void setF_province_id(int f_province_id) {
        this.provinceId = f_province_id;
    }

    public String getF_school() {
        return school;
    }

    public void setF_school(String f_school) {
        this.school = f_school;
    }

    public int getF_school_id() {
        return schoolId;
    }

    public void setF_school_id(int f_school_id) {
        this.schoolId = f_school_id;
    }

    /**
     * getF_user_realname reads userRealname, whose JSON key is F_realname, not F_user_realname.
     */
    public String getF_user_realname() {
        return userRealname;
    }

    public void setF_user_realname(String f_user_realname) {
        this.userRealname = f_user_realname;
    }
}
