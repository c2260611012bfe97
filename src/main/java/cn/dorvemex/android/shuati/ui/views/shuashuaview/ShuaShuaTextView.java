/*
 * A text view that moves from a start text to a final text under a separate animator, adjusting
 * its alpha on the way. startMagic stores both texts and a step delay derived from the duration,
 * shows the start text and restarts the animator. The static accessors let the animator apply the
 * final text, set the alpha, change the running flag and read the delay.
 */
package cn.dorvemex.android.shuati.ui.views.shuashuaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.TextAnimator;

public class ShuaShuaTextView extends TextView {
	private String startText = "";
	private String finalText = "";
	private int duration;
	private int stepDelay;

	private boolean running;

	private TextAnimator animator;

	// Static accessors used by the animator
	public static void applyFinalText(ShuaShuaTextView view) {
		view.setFinalText();
	}

	public static void applyAlpha(ShuaShuaTextView view, float alpha) {
		view.setAlphaValue(alpha);
	}

	public static boolean setRunning(ShuaShuaTextView view, boolean running) {
		view.running = running;
		return running;
	}

	public static int getStepDelay(ShuaShuaTextView view) {
		return view.stepDelay;
	}

	public ShuaShuaTextView(Context context) {
		super(context);
		init();
	}

	public ShuaShuaTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		animator = new TextAnimator(this, null);

		setAlpha(1f);
	}

	public boolean isRunning() {
		return running;
	}

	public void startMagic(String startText, String finalText, int duration) {
		this.startText = startText;
		this.finalText = finalText;
		setHalfDuration(duration);
		setText(this.startText);
		// Stopping before starting makes a repeated call restart the animator instead of running a
		// second pass beside the first.
		animator.stop();
		animator.start();
	}

	public void clear() {
		animator.stop();
		// Leaves the view at the final text and full opacity, as if the animation had finished.
		setText(finalText);
		setAlpha(1f);
	}

	private void setHalfDuration(int halfDuration) {
		this.duration = halfDuration;
		computeStepDelay();
	}

	private void computeStepDelay() {
		// The delay is a twentieth of the duration with a floor of 25: 1000 gives 50, while 300
		// gives 15 and so 25.
		int count = (int) (duration / 20f);
		if (count < 25) {
			stepDelay = 25;
		} else {
			stepDelay = count;
		}
	}

	private void setAlphaValue(float alpha) {
		setAlpha(alpha);
	}

	private void setFinalText() {
		setText(finalText);
	}

}
