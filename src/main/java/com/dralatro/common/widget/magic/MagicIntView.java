package com.dralatro.common.widget.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.MagicIntAnimator;

/**
 * Integer display view having Magic effect, e.g. Display score
 * 
 */

public class MagicIntView extends TextView implements IMagicView {
	 public static final int NUMBER_UNKNOWN = -1;
	 public static final String TEXT_UNKNOWN = "?";
	 private int increment;
	 private MagicIntAnimator magicRunner;
	 private Integer currentNumber;
	 /**
	  * Size of each rendered step
	  */
	 private int steps;
	 private int showMagicEarlyOffset;
	 private Integer pendingNumber;

	public MagicIntView(Context context) {
		super(context);
		initView();
	}

	public MagicIntView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MagicIntView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Starts at "0" with currentNumber null, so the first animated render always runs.
	 */
	private void initView() {
		magicRunner = new MagicIntAnimator(this, null);
		setText("0");
	}

	public static int getIncrement(MagicIntView view) {
		return view.increment;
	}

	public static int getSteps(MagicIntView view) {
		return view.steps;
	}

	public static Integer getCurrentNumber(MagicIntView view) {
		return view.currentNumber;
	}

	private void setNumber(int number) {
		currentNumber = number;
	}

	/**
	 * Set up the number of pixels that can be displayed in advance
	 */
	public void setShowMagicEarly(int showMagicEarlyOffset) {
		this.showMagicEarlyOffset = showMagicEarlyOffset;
	}

	/**
	 * Render the target result by magic animation. To skip the process of magic animation, use {@link MagicIntView#renderWithoutMagic} ;
	 *
	 * If the target result and current result are equal, this is no longer displayed.
	 *
	 * @param number Integer number to be displayed. If this is equal to {@link MagicIntView#NUMBER_UNKNOWN}, "?" will be shown.
	 *               In this condition, a subsequent display of scores is not allowed, therefore need to call {@link MagicIntView#render(int)}
	 */
	public void render(int number) {
		render(number, true);
	}

	/**
	 * The delay is fixed at 1, so each animation lasts roughly 800 units.
	 */
	public void render(int number, boolean useMagic) {
		int delayTime = 1;
        renderNumber(number, delayTime, useMagic);
	}

	/**
	 * Changes the text and records the number as currentNumber.
	 */
	public void renderWithoutMagic(int number) {
            if (number == NUMBER_UNKNOWN) {
                setText(TEXT_UNKNOWN);
                setNumber(NUMBER_UNKNOWN);
            } else {
                setDisplayText(number);
                setNumber(number);
            }
		}

	private void setDisplayText(int number) {
		setText(String.valueOf(number));
	}

	/**
	 * @param number      The target of numbers being displayed
	 * @param delayTime   Delay of magic animation. Higher delay time means slow magic animation.
	 * @param shouldAnimate
	 */
	private void renderNumber(int number, int delayTime, boolean shouldAnimate) {
		// A non-animated render is only queued; startMagic shows it once the view scrolls into
		// sight.
		if (!shouldAnimate) {
			pendingNumber = number;
			return;
		}

		if (number == NUMBER_UNKNOWN) {
			magicRunner.stop(); // stop animation
			setText(TEXT_UNKNOWN);
			setNumber(NUMBER_UNKNOWN);
		}
		else {
			if( currentNumber == null || number != currentNumber ) {
				magicRunner.stop(); // stop animation
				// Every animation counts up from 0, not from the number currently shown.
				int currentNumber = 0;
				prepareAnimation(currentNumber, number, delayTime);
				setNumber(number);
			}
		}
	}

	/**
	 * Generate Animation Runnable
	 */
	private void prepareAnimation(int currentNumber, int targetNumber, int delay) {
		if (targetNumber <= currentNumber){
			setDisplayText(targetNumber);
		} else {
			float changed = targetNumber - currentNumber;
			// e.g. a target of 100 gives 800 / 100 = 8, raised to 25, then steps = 100 × 25 / 800
			// ≈ 3; a target of 10 gives increment 80 and 1 step.
			int tempIncrement = Math.round(800 * delay / changed);
			if (tempIncrement < 25) {
				tempIncrement = 25;
			}
			int steps = Math.round(changed * tempIncrement / 800f);
			if (steps < 1) {
				steps = 1;
			}
			this.increment = tempIncrement;
			this.steps = steps;
			// start animation
			magicRunner.start(currentNumber);
		}
	}

	/**
	 * Implementations of {@link IMagicView}
	 */
	@Override
	public View getView(){
		return this;
	}

	@Override
	public boolean needMagic(){
		return pendingNumber != null;
	}

	@Override
	public int showMagicEarly(){
		return showMagicEarlyOffset;
	}

	@Override
	public void startMagic(){
		// A queued number equal to the one already shown is kept pending and never animated.
		if(needMagic() && !pendingNumber.equals(currentNumber)){
			System.out.println("start render " + pendingNumber);
            boolean shouldAnimate = true;
            render(pendingNumber, shouldAnimate);
            pendingNumber = null;
		}
	}
}
