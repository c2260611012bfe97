/*
 * Holds a message row's dot, title and time views for reuse.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

final class MsgViewHolder {
	View dotView;
	TextView titleView;
	TextView timeView;
}
