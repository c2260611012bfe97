/*
 * Holds a paper row's title view; its private constructor means only the class itself can create
 * one.
 */
package unnamed;

import android.widget.TextView;

public class PaperItemHolder {
	
	private PaperItemHolder() {
	}

	public TextView titleView;
	
}
