/*
 * Holds the views of one history list row, along with the adapter passed in at construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ui.adaptor.HistoryListAdapter;

public class HistoryListHolder {

	public HistoryListHolder(HistoryListAdapter adapter) {
		this.adapter = adapter;
	}
	
	final HistoryListAdapter adapter;
	public View contentView;
	public TextView titleView;
	public TextView timeView;
		
}
