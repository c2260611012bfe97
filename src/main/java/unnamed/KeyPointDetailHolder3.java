/*
 * Holds the same views as the detail row holder with an expand layout, minus that layout; every
 * field starts null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ui.views.TreeIndicator;

public final class KeyPointDetailHolder3 {
	
	private KeyPointDetailHolder3() {
	}

	/**
	 * The tag argument is unused; this constructor just lets outside code reach the private
	 * no-argument one.
	 */
	public KeyPointDetailHolder3(SyntheticTag tag) {
		this();
	}
	
	public ViewGroup rootLayout;
	public TextView titleView;
	public TextView countView;
	public RatingBar ratingBar;
	public ImageButton actionButton;
	public TreeIndicator treeIndicator;
	public View divider;
	public View lineView;

}
