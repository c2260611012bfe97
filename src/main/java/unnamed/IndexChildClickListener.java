/*
 * Forwards a child click in the index list to the list view's item click listener. It passes the
 * Index group and the ListItem, both looked up from the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import cn.dorvemex.android.shuati.ui.views.indexlist.lib.Index;
import cn.dorvemex.android.shuati.ui.views.indexlist.lib.IndexListAdapter;
import cn.dorvemex.android.shuati.ui.views.indexlist.lib.IndexListView;
import cn.dorvemex.android.shuati.ui.views.indexlist.lib.ListItem;

public final class IndexChildClickListener implements ExpandableListView.OnChildClickListener {
	final IndexListView listView;
	
	private IndexChildClickListener(IndexListView listView) {
		super();
		this.listView = listView;
	}

	public IndexChildClickListener(IndexListView listView, IndexGroupClickListener tag) {
		this(listView);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int childPosition, int position, long id) {
		if(IndexListView.getListItemClickListener(listView) != null) {
			IndexListAdapter adapter = listView.getIndexListAdapter();
			ListItem item = adapter.getChild(childPosition, position);
			Index index = adapter.getGroup(childPosition);
			IndexListView.getListItemClickListener(listView).onListItemClicked(index, item);
		}
		// Returning true marks the click as handled, even when no item listener is set.
		return true;
	}

}
