/*
 * Opens the exercise for a paper tapped in the junior paper index list by passing that item's
 * paper summary to JuniorPaperListActivity2.openPaperExercise.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.activity.JuniorPaperListActivity2;
import cn.dorvemex.android.shuati.ui.views.indexlist.app.AreaIndex;
import cn.dorvemex.android.shuati.ui.views.indexlist.app.PaperItem;
import cn.dorvemex.android.shuati.ui.views.indexlist.lib.IndexListView.OnListItemClickListener;

/**
 * 点击真题列表条目监听器
 */
public class JuniorPaperItemClickListener implements OnListItemClickListener {
	final JuniorPaperListActivity2 activity;
	
	private JuniorPaperItemClickListener(final JuniorPaperListActivity2 activity) {
		this.activity = activity;
	}

	public JuniorPaperItemClickListener(final JuniorPaperListActivity2 activity, final JuniorPaperListBackClickListener ignored) {
		this(activity);
	}
	
	@Override
	public void onListItemClicked(Object extra, Object item) {
		// extra must be an AreaIndex and item a PaperItem, otherwise these casts throw
		// ClassCastException before any paper is opened.
		onPaperSelected((AreaIndex)extra, (PaperItem)item);
	}

	public void onPaperSelected(final AreaIndex index, final PaperItem item) {
		JuniorPaperListActivity2.openPaperExercise(activity, item.getPaperSummary());
	}
}
