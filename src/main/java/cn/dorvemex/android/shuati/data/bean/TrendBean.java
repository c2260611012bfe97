/*
 * Gson model for one point of a score trend: a long time value with its float score.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class TrendBean extends Bean {
	@SerializedName("time")
	private long time;
	@SerializedName("score")
	private float score;

	public long getTime() {
		return time;
	}

	public float getScore() {
		return score;
	}

}
