/*
 * Caches one history row's root view and its title and info text views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class HistoryViewHolder {
    View view;
    TextView titleView;
    TextView infoView;
}
