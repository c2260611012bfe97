/*
 * Gson model for one listed system message; getFormedTime renders its creation time, given in
 * seconds, as year-month-day text.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.time.DateFormatUtils;

public class SystemMsgBean extends Bean {
	@SerializedName("id")
	private int id;
	@SerializedName("title")
	private String title;
	@SerializedName("createdtime")
	private long createTime;

	public String getFormedTime() {
		// Seconds times 1000 give the milliseconds DateFormatUtils takes, and the output follows
		// the device's default time zone.
		String formedTime = DateFormatUtils.format(createTime * 1000,
				"yyyy年MM月dd日");
		return formedTime;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public long getCreateTime() {
		return createTime;
	}

}
