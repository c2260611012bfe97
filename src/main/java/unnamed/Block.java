package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A block-level element that keeps its children in insertion order.
 */
public class Block<T extends Element> extends Element {
    private List<T> children = new ArrayList<T>();
    public int getElementCount() {
        return children.size();
    }
    /**
     * Same as getElementCount: each child counts as one atom.
     */
    public int getAtomCount() {
        return children.size();
    }
    /**
     * Throws IndexOutOfBoundsException outside 0 to getElementCount() - 1.
     */
    public T getElement(int index) {
        return children.get(index);
    }
    public void addElement(T t) {
        children.add(t);
    }
}
