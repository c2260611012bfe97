/*
 * Public-field holder for the views of one key-point detail row, including a tree indicator and an
 * expandable layout; all fields start null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ui.views.TreeIndicator;

public final class KeyPointDetailHolder2 {
	
	private KeyPointDetailHolder2() {
	}

	/**
	 * The tag argument is ignored. This is the only constructor outside code can call, because the
	 * no-argument one is private.
	 */
	public KeyPointDetailHolder2(SyntheticTag tag) {
		this();
	}
	
	public ViewGroup rootLayout;
	public TextView titleView;
	public TextView countView;
	public RatingBar ratingBar;
	public ImageButton actionButton;
	public TreeIndicator treeIndicator;
	public ViewGroup expandLayout;
	public View divider;
	public View lineView;

}
