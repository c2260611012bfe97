/*
 * Click handler for a load-more control that forwards the adapter's current page to the adapter's
 * listener.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.adaptor.PaperListAdapter;

public class PaperLoadMoreListener implements View.OnClickListener {

	public PaperLoadMoreListener(PaperListAdapter adapter) {
		this.adapter = adapter;
	}
	
	final PaperListAdapter adapter;
	
	@Override
	public void onClick(View v) {
		// When no listener is set, the click does nothing. Otherwise the scroll-to-bottom callback
		// receives the page number the adapter holds at click time.
		if (adapter.mListener != null) {
			adapter.mListener.onScrollToBottom(adapter.currentPage);
		}
	}

}
