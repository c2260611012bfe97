/*
 * Gson model for one system message in full: title, content, and a creation time in seconds that
 * getFormedTime shows as a date.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.time.DateFormatUtils;

public class SystemMsgDetailBean extends Bean {
	@SerializedName("title")
	private String title;
	@SerializedName("createdtime")
	private long createdTime;
	@SerializedName("content")
	private String content;

	public String getFormedTime() {
		// The product is computed in long arithmetic, so 5 seconds becomes 5000 ms for
		// DateFormatUtils.
		String formedTime = DateFormatUtils.format(createdTime * 1000,
				"yyyy年MM月dd日");
		return formedTime;
	}

	public String getTitle() {
		return title;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public String getContent() {
		return content;
	}

}
