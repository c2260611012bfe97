/*
 * Data for one answer submission, written through Gson under snake_case keys: the answer text, how
 * often it was changed, the time spent and a view count.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class SubmitAnswerBean extends Bean {
	@SerializedName("user_answer")
	private String answer;
	/**
	 * The counters are primitives, so an unset instance sends zeros. A null answer is left out of
	 * Gson's default output.
	 */
	@SerializedName("change_count")
	private int changeCount;
	@SerializedName("spent_time")
	private long spentTime;
	@SerializedName("view_count")
	private int viewCount;
	
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public int getChangeCount() {
		return changeCount;
	}
	public void setChangeCount(int changeCount) {
		this.changeCount = changeCount;
	}
	public int getViewCount() {
		return viewCount;
	}
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}
	public long getSpentTime() {
		return spentTime;
	}
	public void setSpentTime(long spentTime) {
		this.spentTime = spentTime;
	}
	
}
