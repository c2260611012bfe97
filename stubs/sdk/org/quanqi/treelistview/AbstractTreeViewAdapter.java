// Stand-in for the org.quanqi.treelistview tree list library (not served): a working replacement
// with only the members this app calls.
package org.quanqi.treelistview;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows the visible nodes of a tree as list rows; subclasses make and fill the row views.
 */
public abstract class AbstractTreeViewAdapter<T> extends BaseAdapter {

    private final Activity activity;
    private final TreeStateManager<T> treeStateManager;
    private final int numberOfLevels;

    /**
     * Whether rows with children may be expanded and collapsed.
     */
    protected boolean collapsible = true;

    public AbstractTreeViewAdapter(Activity activity, TreeStateManager<T> treeStateManager, int numberOfLevels) {
        this.activity = activity;
        this.treeStateManager = treeStateManager;
        this.numberOfLevels = numberOfLevels;
        treeStateManager.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public int getCount() {
        return treeStateManager.getVisibleCount();
    }

    @Override
    public Object getItem(int position) {
        return getTreeId(position);
    }

    public T getTreeId(int position) {
        return treeStateManager.getVisibleList().get(position);
    }

    public TreeNodeInfo<T> getTreeNodeInfo(int position) {
        return treeStateManager.getNodeInfo(getTreeId(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled only among rows of the same level; levels past the last share its type.
     */
    @Override
    public int getItemViewType(int position) {
        return Math.min(getTreeNodeInfo(position).getLevel(), numberOfLevels - 1);
    }

    @Override
    public int getViewTypeCount() {
        return numberOfLevels;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TreeNodeInfo<T> info = getTreeNodeInfo(position);
        // The subclass's view is returned bare, while the real adapter wraps it with level
        // indentation and an expand indicator.
        if (convertView == null) {
            return getNewChildView(info, position, parent);
        }
        return updateView(convertView, info, position, parent);
    }

    public abstract View getNewChildView(TreeNodeInfo<T> treeNodeInfo, int position, ViewGroup parent);

    public abstract View updateView(View view, TreeNodeInfo<T> treeNodeInfo, int position, ViewGroup parent);

    /**
     * Collapses an expanded node and expands a collapsed one; leaves do nothing.
     */
    protected void expandCollapse(T id) {
        TreeNodeInfo<T> info = treeStateManager.getNodeInfo(id);
        if (!collapsible || !info.isWithChildren()) {
            return;
        }
        if (info.isExpanded()) {
            treeStateManager.collapseChildren(id);
        } else {
            treeStateManager.expandDirectChildren(id);
        }
    }

    public void handleItemClick(View view, T id) {
        expandCollapse(id);
    }
}
