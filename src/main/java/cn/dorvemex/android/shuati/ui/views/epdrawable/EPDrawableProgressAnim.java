/*
 * Configures and starts a one-shot int animation of a target's progress property, with chainable
 * setters that start from init(). The defaults are 300 ms, no delay, and start and end both 0, so
 * a range that is never set animates nothing.
 */
package cn.dorvemex.android.shuati.ui.views.epdrawable;

import android.animation.ObjectAnimator;
import android.view.animation.Interpolator;

public class EPDrawableProgressAnim {
	private int duration = 300;
	private long startDelay;
	private int startValue;
	private int endValue;
	private Interpolator interpolator;

	public static EPDrawableProgressAnim init() {
		return new EPDrawableProgressAnim();
	}

	/**
	 * <p>动画时间</p>
	 */
	public EPDrawableProgressAnim duration(int duration) {
		this.duration = duration;
		return this;
	}

	/**
	 * <p>动画插值器</p>
	 */
	public EPDrawableProgressAnim interpolator(Interpolator interpolator){
		this.interpolator = interpolator;
		return this;
	}

	/**
	 * <p>动画延时器</p>
	 */
	public EPDrawableProgressAnim startDelay(long startDelay){
		this.startDelay = startDelay;
		return this;
	}

	/**
	 * <p>动画起始值</p>
	 */
	public EPDrawableProgressAnim startValue(int startValue) {
		this.startValue = startValue;
		return this;
	}

	/**
	 * <p>动画结束值</p>
	 */
	public EPDrawableProgressAnim endValue(int endValue) {
		this.endValue = endValue;
		return this;
	}

	/**
	 * <p>开始动画</p>
	 *
	 * @param target 作用对象,需要调用相应的setProgress方法
	 */
	public void render(Object target) {
		// ObjectAnimator calls setProgress(int) on the target by reflection on each frame, so the
		// target needs that public method; ExerciseProgressDrawable throws on values outside
		// 0-100. No animator reference is kept, so the animation cannot be cancelled from here.
		ObjectAnimator objectAnimator = ObjectAnimator.ofInt(target, ExerciseProgressDrawable.PROPERTY_PROGRESS, startValue, endValue);
		objectAnimator.setDuration(duration);
		if(interpolator != null)
			objectAnimator.setInterpolator(interpolator);
		objectAnimator.setStartDelay(startDelay);
		objectAnimator.start();
	}
}
