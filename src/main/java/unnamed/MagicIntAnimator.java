package unnamed;

import com.dralatro.common.widget.magic.MagicIntView;

/**
 * Counts the shown number up by the view's step every increment milliseconds until it reaches
 * the view's number.
 */
public class MagicIntAnimator implements Runnable {

	final MagicIntView view;
	private int value;

	private MagicIntAnimator(MagicIntView view) {
		this.view = view;
	}

	public MagicIntAnimator(MagicIntView view, Object tag) {
		this(view);
	}

	/**
	 * A pending run is not removed here; call stop first, or two chains count together.
	 */
	public void start(int from) {
		value = from;
		view.post(this);
	}

	public void stop() {
		view.removeCallbacks(this);
	}

	@Override
	public void run() {
		// The target is read here because the view stores it only after start.
		Integer target = MagicIntView.getCurrentNumber(view);
		// The step is added before the first display, so start(0) with step 5 shows 5 first.
		value += MagicIntView.getSteps(view);
		// An overshoot shows the target itself: target 100, step 7, value 98 shows 100 and stops.
		if (target == null || value >= target) {
			view.setText(String.valueOf(target == null ? value : target));
		} else {
			view.setText(String.valueOf(value));
			view.postDelayed(this, MagicIntView.getIncrement(view));
		}
	}
}
