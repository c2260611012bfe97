package unnamed;

import android.view.View;
import android.widget.RatingBar;

import cn.dorvemex.android.shuati.ui.views.ItemTreeKeyPoint;

/**
 * Chooses which of the row's two rating bars shows the chapter's stars: the second one when the
 * proportion views are shown (exam stages), the first one otherwise.
 */
public class RatingController {
	final ItemTreeKeyPoint item;
	private boolean proportionStyle;

	/**
	 * tag is ignored. proportionStyle starts false, so getRatingBar returns the first bar until
	 * setRatingStyle is called.
	 */
	public RatingController(ItemTreeKeyPoint item, SyntheticTag tag) {
		this.item = item;
	}

	public void setRatingStyle(boolean proportionStyle) {
		// getRatingBar reads this flag, so it must match the visibility set below.
		this.proportionStyle = proportionStyle;
		item.ratingBar1.setVisibility(proportionStyle ? View.GONE : View.VISIBLE);
		item.ratingBar2.setVisibility(proportionStyle ? View.VISIBLE : View.GONE);
	}

	public RatingBar getRatingBar() {
		return proportionStyle ? item.ratingBar2 : item.ratingBar1;
	}
}
