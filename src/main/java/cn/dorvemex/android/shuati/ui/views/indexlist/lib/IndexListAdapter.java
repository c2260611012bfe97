/*
 * Groups the items returned by getAllItems under their indexes for a BaseExpandableListAdapter.
 * Each notifyDataSetChanged rebuilds a sorted list of distinct indexes and a map from each index
 * to its items, and the group and child accessors read only those two structures. Groups are
 * indexes and children are items; their views come from the two abstract view methods. Until
 * notifyDataSetChanged is first called, both structures are null and the adapter reports zero
 * groups.
 */
package cn.dorvemex.android.shuati.ui.views.indexlist.lib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 这个类的目的是构建可以适用于 {@link IndexListView} 适配器
 *
 * @see ListItem
 *
 */
public abstract class IndexListAdapter<IndexT extends Index, ListItemT extends ListItem> extends BaseExpandableListAdapter {
    /**
     * Distinct indexes sorted by their compareTo; a group position is a position in this list.
     */
    private List<IndexT> indexes;
    /**
     * Keyed by index, so the indexes' equals and hashCode decide which items share a group.
     */
    private Map<IndexT, List<ListItemT>> itemsByIndex;

    private void rebuildIndexes() {
        List<ListItemT> items;
        // getAllItems is called twice here, and a null result counts as an empty data set.
        items = getAllItems() == null ? new ArrayList<ListItemT>() :
                Arrays.asList(getAllItems());
        indexes = new ArrayList<IndexT>();
        itemsByIndex = new HashMap<IndexT, List<ListItemT>>();
        // For items x1 (index K), x2 (index D) and x3 (index K), this gives indexes [D, K] after
        // sorting, with K mapped to [x1, x3] in getAllItems order.
        for (ListItemT item: items) {
            IndexT index = (IndexT) item.getIndex();
            getItemsForIndex(index).add(item);
            if (!indexes.contains(index)) {
                indexes.add(index);
            }
        }

        Collections.sort(indexes);
    }

    public List<IndexT> getIndexes() {
        return indexes;
    }

    @Override
    public void notifyDataSetChanged() {
        // The rebuild runs before super.notifyDataSetChanged, so observers it calls already see
        // the new groups.
        rebuildIndexes();
        super.notifyDataSetChanged();
    }

    private List<ListItemT> getItemsForIndex(IndexT index) {
        List<ListItemT> items;
        if (itemsByIndex.containsKey(index)) {
            items = itemsByIndex.get(index);
        }
        else {
            items = new ArrayList<ListItemT>();
            itemsByIndex.put(index, items);
        }
        return items;
    }

    @Override
    public int getGroupCount() {
        return indexes == null ? 0 : indexes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (indexes != null && itemsByIndex != null) {
            IndexT index = indexes.get(groupPosition);
            // This list is present for every index in indexes, because each index gets its list
            // when it is first added.
            return itemsByIndex.get(index).size();
        } else {
            return 0;
        }
    }

    @Override
    public IndexT getGroup(int groupPosition) {
        return indexes.get(groupPosition);
    }

    @Override
    public ListItemT getChild(int groupPosition, int childPosition) {
        IndexT index = indexes.get(groupPosition);
        return itemsByIndex.get(index).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids start at 0 in each group and so repeat across groups; hasStableIds returns
        // false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 得到可以显示的Index View
     */
    public abstract View getIndexView(View convertView, IndexT index, ViewGroup parent);

    /**
     * 得到可以显示的列表item View
     */
    public abstract View getItemView(View convertView, ListItemT item, ViewGroup parent);

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return getIndexView(convertView, getGroup(groupPosition), parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return getItemView(convertView, getChild(groupPosition, childPosition), parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public abstract ListItemT[] getAllItems();
}
