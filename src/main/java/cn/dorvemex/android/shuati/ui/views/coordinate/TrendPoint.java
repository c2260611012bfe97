/*
 * Mutable score-and-time pair; TrendView plots only the score, spacing points evenly by array
 * index.
 */
package cn.dorvemex.android.shuati.ui.views.coordinate;

public class TrendPoint {
	private double score;
	private long time;

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

}
