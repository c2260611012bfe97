// Stand-in for the org.quanqi.treelistview tree list library (not served): a working replacement
// with only the members this app calls.
package org.quanqi.treelistview;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the tree in memory. New nodes are shown.
 */
public class InMemoryTreeStateManager<T> implements TreeStateManager<T> {

    private static class Node<T> {
        final T id;
        final Node<T> parent;
        final int level;
        final List<Node<T>> children = new ArrayList<>();
        boolean visible = true;

        Node(T id, Node<T> parent, int level) {
            this.id = id;
            this.parent = parent;
            this.level = level;
        }
    }

    private final Node<T> root = new Node<>(null, null, -1);
    private final Map<T, Node<T>> nodes = new HashMap<>();
    private final DataSetObservable observable = new DataSetObservable();

    private Node<T> find(T id) {
        Node<T> node = id == null ? root : nodes.get(id);
        if (node == null) {
            throw new IllegalArgumentException("Node not in the tree: " + id);
        }
        return node;
    }

    @Override
    public void addAfterChild(T parent, T newChild, T afterChild) {
        Node<T> parentNode = find(parent);
        Node<T> node = new Node<>(newChild, parentNode, parentNode.level + 1);
        int index = afterChild == null ? parentNode.children.size() : parentNode.children.indexOf(find(afterChild)) + 1;
        parentNode.children.add(index, node);
        nodes.put(newChild, node);
        observable.notifyChanged();
    }

    @Override
    public T getParent(T id) {
        return find(id).parent.id;
    }

    @Override
    public int getLevel(T id) {
        return find(id).level;
    }

    @Override
    public TreeNodeInfo<T> getNodeInfo(T id) {
        Node<T> node = find(id);
        boolean withChildren = !node.children.isEmpty();
        return new TreeNodeInfo<>(id, node.level, withChildren, withChildren && node.children.get(0).visible);
    }

    @Override
    public void collapseChildren(T id) {
        hideBelow(find(id));
        observable.notifyChanged();
    }

    private void hideBelow(Node<T> node) {
        for (Node<T> child : node.children) {
            child.visible = false;
            hideBelow(child);
        }
    }

    @Override
    public void expandDirectChildren(T id) {
        for (Node<T> child : find(id).children) {
            child.visible = true;
        }
        observable.notifyChanged();
    }

    @Override
    public List<T> getVisibleList() {
        List<T> list = new ArrayList<>();
        addVisible(root, list);
        return list;
    }

    private void addVisible(Node<T> node, List<T> list) {
        for (Node<T> child : node.children) {
            if (child.visible) {
                list.add(child.id);
                addVisible(child, list);
            }
        }
    }

    @Override
    public int getVisibleCount() {
        return getVisibleList().size();
    }

    @Override
    public void clear() {
        root.children.clear();
        nodes.clear();
        observable.notifyChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
