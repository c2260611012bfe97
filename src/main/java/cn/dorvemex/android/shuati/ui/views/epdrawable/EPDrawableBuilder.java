/*
 * Collects appearance settings for ExerciseProgressDrawable, starting from fixed defaults, through
 * setters that each return the builder so calls can chain. build passes the current values to a
 * new drawable, so one builder can make several drawables, and later changes affect only later
 * builds.
 */
package cn.dorvemex.android.shuati.ui.views.epdrawable;

import android.graphics.Color;

public class EPDrawableBuilder {

	/**
	 * The widths and text size are used directly by the drawable as canvas pixel sizes.
	 */
	protected float ringWidth = 10;

	protected float progressScale = 0.75f;

	protected float circleScale = 0.5f;

	protected float progressWidth = 10;

	protected int textSize = 30;

	protected int ringColor = Color.RED;

	protected int progressColor = Color.BLUE;

	protected int innerCircleBgColor = Color.GRAY;

	protected int textColor = Color.BLACK;

	protected int initProgress = 0;

	/**
	 * 外围圆环的宽度
	 */
	public EPDrawableBuilder setRingWidth(int ringWidth) {
		this.ringWidth = ringWidth;
		return this;
	}

	/**
	 * 进度条scale系数
	 * @param progressScale 从0到1
	 */
	public EPDrawableBuilder setProgressScale(float progressScale) {
		this.progressScale = progressScale;
		return this;
	}

	/**
	 * 中心实心圆半径系数
	 * @param circleScale 从0到1
	 */
	public EPDrawableBuilder setCircleScale(float circleScale) {
		this.circleScale = circleScale;
		return this;
	}

	/**
	 * 进度条的宽度
	 */
	public EPDrawableBuilder setProgressWidth(float progressWidth) {
		this.progressWidth = progressWidth;
		return this;
	}

	/**
	 * 中心百分比文字字体大小
	 */
	public EPDrawableBuilder setTextSize(int textSize) {
		this.textSize = textSize;
		return this;
	}

	/**
	 * 外圆颜色
	 */
	public EPDrawableBuilder setRingColor(int ringColor) {
		this.ringColor = ringColor;
		return this;
	}

	/**
	 * 进度条颜色
	 */
	public EPDrawableBuilder setProgressColor(int progressColor) {
		this.progressColor = progressColor;
		return this;
	}

	/**
	 * 中心实心圆颜色
	 */
	public EPDrawableBuilder setInnerCircleBgColor(int innerCircleBgColor) {
		this.innerCircleBgColor = innerCircleBgColor;
		return this;
	}

	/**
	 * 百分比文字的颜色
	 */
	public EPDrawableBuilder setTextColor(int textColor) {
		this.textColor = textColor;
		return this;
	}

	/**
	 * 进度(0-100)
	 */
	public EPDrawableBuilder setInitProgress(int initProgress) {
		this.initProgress = initProgress;
		return this;
	}

	/**
	 * Arguments are positional, so any new field must keep this order in step with the
	 * constructor; initProgress reaches the drawable unchecked, because only setProgress enforces
	 * 0-100.
	 */
	public ExerciseProgressDrawable build() {
		return new ExerciseProgressDrawable(ringWidth, progressScale, circleScale, progressWidth, textSize, ringColor
			, progressColor, innerCircleBgColor, textColor, initProgress);
	}
}
