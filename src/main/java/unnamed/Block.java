package com.dralatro.lml;

import java.util.ArrayList;
import java.util.List;

/**
 * A container atom that keeps its children in insertion order.
 */
class AtomGroup<T extends Atom> extends Atom {
    private List<T> children = new ArrayList<T>();
    public int getChildCount() {
        return children.size();
    }
    /**
     * Throws IndexOutOfBoundsException outside 0 to getChildCount() - 1.
     */
    public T getChildAt(int index) {
        return children.get(index);
    }
    public void addChild(T t) {
        children.add(t);
    }
}
