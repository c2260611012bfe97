// Stand-in for the org.quanqi.treelistview tree list library (not served): a working replacement
// with only the members this app calls.
package org.quanqi.treelistview;

import android.database.DataSetObserver;

import java.util.List;

/**
 * Holds the tree and which of its nodes are shown; observers hear of every change.
 */
public interface TreeStateManager<T> {

    /**
     * Adds a node under parent (null: a top-level node) after the given sibling, or last when
     * afterChild is null.
     */
    void addAfterChild(T parent, T newChild, T afterChild);

    T getParent(T id);

    int getLevel(T id);

    TreeNodeInfo<T> getNodeInfo(T id);

    /**
     * Hides every node below id.
     */
    void collapseChildren(T id);

    /**
     * Shows the direct children of id.
     */
    void expandDirectChildren(T id);

    /**
     * The shown nodes in tree order.
     */
    List<T> getVisibleList();

    int getVisibleCount();

    void clear();

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
