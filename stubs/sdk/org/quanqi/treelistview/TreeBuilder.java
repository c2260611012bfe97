// Stand-in for the org.quanqi.treelistview tree list library (not served): a working replacement
// with only the members this app calls.
package org.quanqi.treelistview;

/**
 * Builds a tree from nodes given in depth-first order with their levels.
 */
public class TreeBuilder<T> {
    private final TreeStateManager<T> manager;
    private T lastAdded;

    public TreeBuilder(TreeStateManager<T> manager) {
        this.manager = manager;
    }

    /**
     * The parent is the nearest node above the last added one whose level is below the given
     * level; a level deeper than that gives a child of the last added node.
     */
    public synchronized void sequentiallyAddNextNode(T id, int level) {
        T parent = lastAdded;
        while (parent != null && manager.getLevel(parent) >= level) {
            parent = manager.getParent(parent);
        }
        manager.addAfterChild(parent, id, null);
        lastAdded = id;
    }
}
