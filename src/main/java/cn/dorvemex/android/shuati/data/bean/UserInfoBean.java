/*
 * User profile response read by Gson: a string uid, a stage value, three integer settings from the
 * cz_, gz_ and gk_ keys, nested school info for the cz and gz entries, and two exam-date strings.
 * Each field has a plain getter and setter, and none is checked or converted.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息
 */
public class UserInfoBean extends CommonResponseBean {

	@SerializedName("F_uid")
	private String uid;
	
	/**
	 * Integer fields fall back to 0 when their key is absent from the JSON, so a 0 cannot be told
	 * apart from a missing value.
	 */
	@SerializedName("stage")
	private int stage;
	@SerializedName("cz_setting")
	private int juniorSetting;
	@SerializedName("gz_setting")
	private int seniorSetting;
	@SerializedName("gk_setting")
	private int gaokaoSetting;
	/**
	 * Nested objects stay null when the response omits them, so callers must check them before
	 * reading school details.
	 */
	@SerializedName("cz")
	private UserSchoolInfoBean juniorSchool;
	@SerializedName("gz")
	private UserSchoolInfoBean seniorSchool;
	
	/**
	 * Kept as the raw JSON string; nothing here parses it into a number or a date.
	 */
	@SerializedName("cz_exam_date")
	private String juniorExamYear;
	@SerializedName("gz_exam_date")
	private String seniorExamYear;
	
	public int getStage() {
		return stage;
	}
	public void setStage(int stage) {
		this.stage = stage;
	}
	public int getJuniorSetting() {
		return juniorSetting;
	}
	public void setJuniorSetting(int juniorSetting) {
		this.juniorSetting = juniorSetting;
	}
	public int getSeniorSetting() {
		return seniorSetting;
	}
	public void setSeniorSetting(int seniorSetting) {
		this.seniorSetting = seniorSetting;
	}
	public int getGaokaoSetting() {
		return gaokaoSetting;
	}
	public void setGaokaoSetting(int gaokaoSetting) {
		this.gaokaoSetting = gaokaoSetting;
	}
	public UserSchoolInfoBean getJuniorSchool() {
		return juniorSchool;
	}
	public void setJuniorSchool(UserSchoolInfoBean juniorSchool) {
		this.juniorSchool = juniorSchool;
	}
	public UserSchoolInfoBean getSeniorSchool() {
		return seniorSchool;
	}
	public void setSeniorSchool(UserSchoolInfoBean seniorSchool) {
		this.seniorSchool = seniorSchool;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getJuniorExamYear() {
		return juniorExamYear;
	}
	public void setJuniorExamYear(String juniorExamYear) {
		this.juniorExamYear = juniorExamYear;
	}
	public String getSeniorExamYear() {
		return seniorExamYear;
	}
	public void setSeniorExamYear(String seniorExamYear) {
		this.seniorExamYear = seniorExamYear;
	}

}
