/*
 * Carries one recorded answer: the question id, the answer text, how often the answer was changed
 * and the question viewed, the time spent and a creation time. Gson maps each field to a
 * snake_case key such as topic_id or user_answer.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class AnswerBean extends Bean {

	@SerializedName("topic_id")
	private int questionId;

	/**
	 * Kept as free text, and nothing here checks its format.
	 */
	@SerializedName("user_answer")
	private String answer;

	@SerializedName("change_count")
	private int changeCount;

	@SerializedName("view_count")
	private int viewCount;

	/**
	 * Both times are longs, and this class fixes no unit for them.
	 */
	@SerializedName("spent_time")
	private long spentTime;

	@SerializedName("create_time")
	private long createTime;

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

	public int getQuestionId() {
		return questionId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

}
