/*
 * Holds one paper list row's title and subtitle views, along with the adapter given at
 * construction.
 */
package unnamed;

import android.widget.TextView;

import cn.dorvemex.android.shuati.ui.adaptor.PaperListAdapter;

public class PaperListHolder {

	public PaperListHolder(PaperListAdapter adapter) {
		this.adapter = adapter;
	}
	
	final PaperListAdapter adapter;
	public TextView titleView;
	public TextView subtitleView;
	
}
