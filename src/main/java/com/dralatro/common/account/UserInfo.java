/*
 * Holds one account's profile fields, built either from a Properties set through create or field
 * by field through setters; the private constructor makes create the only way to get an instance.
 * Besides the string fields it keeps two subject maps that create never fills, and two parallel
 * arrays naming nine courses in Chinese and in English.
 */
package com.dralatro.common.account;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Properties;

public class UserInfo {

    /**
     * Same order as COURSE_NAME_ENGLISH: the entry at each index names the same course in both
     * arrays, nine entries each.
     */
    public static final String[] COURSE_NAMES = new String[]{
        "语文", "数学", "英语", "历史",
            "政治", "物理", "化学", "生物", "科学"};
    public static final String[] COURSE_NAME_ENGLISH = new String[]{
        "chinese", "math", "english", "history",
            "politics", "physics", "chemistry", "biology", "science"};

    //    用户名
    private String userName;
    //    真实名字
    private String realName;
    //    年级
    private String gradeName;
    //    学校
    private String schoolName;
    //    用户ID
    private String uid;
    //    城市编码
    private String cityCode;

    /**
     * These two maps stay null until their setters are called, since create does not touch them.
     */
    private HashMap<String, String> subjectPublishNameMap;
    private HashMap<String, Integer> subjectPublishCodeMap;
    //    图片文件路径
    private String imagePath;
    //    用户密码
    private String password;
    //    本地用户标识
    private String localUserId;

    private UserInfo() {

    }

    /**
     * Copies each property by its key into the matching field; a key that is absent leaves that
     * field null, and an empty Properties yields an instance whose every field is null. The grade
     * is read from key "gradlename" and the city code from "city", so a source using other keys
     * leaves those fields null.
     */
    public static UserInfo create(Properties properties) {
        UserInfo userInfo = new UserInfo();
        userInfo.userName = properties.getProperty("username");
        userInfo.realName = properties.getProperty("realname");
        userInfo.gradeName = properties.getProperty("gradlename");
        userInfo.schoolName = properties.getProperty("schoolname");
        userInfo.uid = properties.getProperty("uid");
        userInfo.cityCode = properties.getProperty("city");
        userInfo.imagePath = properties.getProperty("imagePath");
        userInfo.password = properties.getProperty("password");
        userInfo.localUserId = properties.getProperty("localUserId");
        return userInfo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one gives the placeholder "无名"
     * instead of the stored name.
     */
    public String getNonNullRealName() {
        return TextUtils.isEmpty(realName) ? "无名" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLocalUserId() {
        return localUserId;
    }

    public void setLocalUserId(String localUserId) {
        this.localUserId = localUserId;
    }

    /**
     * Returns the stored map itself, so changes the caller makes to it show up in this object.
     */
    public HashMap<String, String> getSubjectPublishNameMap() {
        return subjectPublishNameMap;
    }

    public void setSubjectPublishNameMap(HashMap<String, String> subjectPublishNameMap) {
        this.subjectPublishNameMap = subjectPublishNameMap;
    }

    public HashMap<String, Integer> getSubjectPublishCodeMap() {
        return subjectPublishCodeMap;
    }

    public void setSubjectPublishCodeMap(HashMap<String, Integer> subjectPublishCodeMap) {
        this.subjectPublishCodeMap = subjectPublishCodeMap;
    }
}
