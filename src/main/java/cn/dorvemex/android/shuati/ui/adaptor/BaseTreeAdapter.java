/*
 * Shared row binding for tree lists whose nodes are BaseTreeBean values. A new row comes from the
 * subclass's getItemView, which must return a BaseTreeItem. It is then filled by updateView, the
 * same path recycled rows take. Each row is bound with two flags: whether it sits below the top
 * level, and whether the row after it does. Rows with children get one shared click listener when
 * the tree is collapsible.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.data.bean.BaseTreeBean;
import cn.dorvemex.android.shuati.ui.views.BaseTreeItem;

import org.quanqi.treelistview.AbstractTreeViewAdapter;
import org.quanqi.treelistview.TreeNodeInfo;
import org.quanqi.treelistview.TreeStateManager;

import unnamed.BaseTreeClickListener;

public abstract class BaseTreeAdapter<T extends BaseTreeBean<?>> extends
		AbstractTreeViewAdapter<T> {

	protected final View.OnClickListener indicatorClickListener = new BaseTreeClickListener(
			this);

	public BaseTreeAdapter(Activity activity,
			TreeStateManager<T> treeStateManager, int numberOfLevels) {
		super(activity, treeStateManager, numberOfLevels);
	}

	@Override
	public View getNewChildView(TreeNodeInfo<T> treeNodeInfo, int position,
			ViewGroup parent) {
		View newView = getItemView();
		return updateView(newView, treeNodeInfo, position, parent);
	}

	@Override
	public View updateView(View view, TreeNodeInfo<T> treeNodeInfo,
			int position, ViewGroup parent) {
		BaseTreeBean<?> nextNodeInfo = null;
		// The last row has no successor, so nextLevel stays false there.
		if (position + 1 < getCount()) {
			nextNodeInfo = getTreeId(position + 1);
		}
		boolean nodeLevel = treeNodeInfo.getLevel() != 0;
		boolean nextLevel = nextNodeInfo != null ? nextNodeInfo.getLevel() != 0
				: false;

		BaseTreeItem item = (BaseTreeItem) view;
		item.bind(treeNodeInfo.getId(), treeNodeInfo, nodeLevel, nextLevel);

		item.setTag(treeNodeInfo.getId());

		if (treeNodeInfo.isWithChildren() && collapsible) {
			item.setOnClickListener(indicatorClickListener);
		}

		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static void expandOrCollapse(BaseTreeAdapter adapter, Object id) {
		adapter.expandCollapse(id);
	}
	
	public abstract View getItemView();

}
