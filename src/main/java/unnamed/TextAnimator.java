package unnamed;

import cn.dorvemex.android.shuati.ui.views.shuashuaview.ShuaShuaTextView;

/**
 * Fades the start text out in ten steps, switches to the final text and fades it in again in ten
 * steps, one step per step delay.
 */
public class TextAnimator implements Runnable {

	private static final int HALF_STEPS = 10;

	final ShuaShuaTextView view;
	private int step;

	private TextAnimator(ShuaShuaTextView view) {
		this.view = view;
	}

	public TextAnimator(ShuaShuaTextView view, Object tag) {
		this(view);
	}

	/**
	 * Resetting step makes a restart begin from full opacity.
	 */
	public void start() {
		step = 0;
		ShuaShuaTextView.setRunning(view, true);
		view.post(this);
	}

	public void stop() {
		view.removeCallbacks(this);
		ShuaShuaTextView.setRunning(view, false);
	}

	@Override
	public void run() {
		// Steps 1 to 9 fade out, step 10 swaps the text at alpha 0, steps 11 to 20 fade in: step 4
		// gives 0.6, step 14 gives 0.4.
		step++;
		if (step < HALF_STEPS) {
			ShuaShuaTextView.applyAlpha(view, 1f - step / (float) HALF_STEPS);
		} else if (step == HALF_STEPS) {
			ShuaShuaTextView.applyFinalText(view);
			ShuaShuaTextView.applyAlpha(view, 0f);
		} else {
			ShuaShuaTextView.applyAlpha(view, (step - HALF_STEPS) / (float) HALF_STEPS);
		}
		// Posting stops after step 20, about twenty step delays after start.
		if (step < HALF_STEPS * 2) {
			view.postDelayed(this, ShuaShuaTextView.getStepDelay(view));
		} else {
			ShuaShuaTextView.setRunning(view, false);
		}
	}
}
