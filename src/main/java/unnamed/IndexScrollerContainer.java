/*
 * Connects the index scroller to an IndexListView. It supplies the index list from the list view's
 * index adapter. It forwards a chosen index, together with that list, to onIndexSelected. It also
 * returns the scroller layout parameters that the list view provides.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.views.indexlist.lib.Index;
import cn.dorvemex.android.shuati.ui.views.indexlist.lib.IndexListView;
import cn.dorvemex.android.shuati.ui.views.indexlist.lib.IndexScroller.LayoutParams;
import cn.dorvemex.android.shuati.ui.views.indexlist.lib.IndexScroller.ScrollerContainer;

import java.util.List;

public class IndexScrollerContainer implements ScrollerContainer {
	final IndexListView listView;
	
	private IndexScrollerContainer(IndexListView listView) {
		super();
		this.listView = listView;
	}

	public IndexScrollerContainer(IndexListView listView, IndexGroupClickListener tag) {
		this(listView);
	}

	@Override
	public List getIndexList() {
		// Null when no index adapter is attached; setSelection then passes null as the list.
		return IndexListView.getIndexAdapter(listView) != null?
				IndexListView.getIndexAdapter(listView).getIndexes():
					null;
	}

	@Override
	public void setSelection(Index index) {
		listView.onIndexSelected(index, getIndexList());
	}

	@Override
	public LayoutParams getLayoutParams() {
		return listView.getScrollerLayoutParams();
	}

}
