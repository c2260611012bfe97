/*
 * Holds the score that scales a trend chart's height, plus the points plotted across it.
 */
package cn.dorvemex.android.shuati.ui.views.coordinate;

public class TrendData {
	private int totalScore;
	private TrendPoint[] points;

	public TrendData(int totalScore, TrendPoint[] points) {
		super();
		this.totalScore = totalScore;
		this.points = points;
	}

	public int getTotalScore() {
		return totalScore;
	}

	public TrendPoint[] getPoints() {
		return points;
	}

}
