/*
 * Consumes every group click in the index list by returning true, which stops ExpandableListView's
 * default expand or collapse when a group is tapped.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import cn.dorvemex.android.shuati.ui.views.indexlist.lib.IndexListView;

public class IndexGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final IndexListView listView;
	
	public IndexGroupClickListener(IndexListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return true;
	}

}
