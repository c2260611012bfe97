package unnamed;

import com.dralatro.common.widget.DifficultBar.DifficultyItem;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Makes the item clickable again once its slide has finished.
 */
public class DifficultyItemAnimationListener extends AnimatorListenerAdapter {

	final DifficultyItem item;

	public DifficultyItemAnimationListener(DifficultyItem item) {
		this.item = item;
	}

	/**
	 * Clicks come back only here, at the end of the slide, not when it starts.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		item.enableClick();
	}
}
