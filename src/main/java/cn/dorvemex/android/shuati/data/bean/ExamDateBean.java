/*
 * Adds a date string to BaseUserAccBean's reply fields and its isSuccess check.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class ExamDateBean extends BaseUserAccBean {
	@SerializedName("date")
	private String date;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
