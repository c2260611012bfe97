/*
 * Scrolls the paper index list to the group that matches an area picked in the AreaBox.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.views.indexlist.app.AreaBox.OnAreaSelectListener;
import cn.dorvemex.android.shuati.ui.views.indexlist.app.AreaIndex;
import cn.dorvemex.android.shuati.ui.views.indexlist.app.PaperIndexListView;

public final class PaperIndexAreaSelectListener implements OnAreaSelectListener {
	final PaperIndexListView paperListView;
	private PaperIndexAreaSelectListener(PaperIndexListView paperListView) {
		super();
		this.paperListView = paperListView;
	}

	public PaperIndexAreaSelectListener(PaperIndexListView paperListView, PaperIndexListAccess tag) {
		this(paperListView);
	}

	@Override
	public void onAreaSelected(int pos, AreaIndex index) {
		// A position of -1 is ignored. Otherwise the group is found with indexOf on the adapter's
		// index list, which yields -1 if the AreaIndex is not in it.
		if(pos != -1) {
			int selection = paperListView.getIndexListAdapter().getIndexes().indexOf(index);
			paperListView.setSelectedGroup(selection);
		}
	}

}
