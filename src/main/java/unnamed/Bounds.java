/*
 * Every field is fixed at construction except height, which setHeight can change later.
 */
package unnamed;

/**
 * A rectangle given by its left and top edges, its width and its height.
 */
public class Bounds {
    private float left;
    private float top;
    private float width;
    private float height;

    public Bounds(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public boolean contains(float x, float y) {
        // Half-open: the left and top edges are inside and the right and bottom edges are not.
        // With left 0 and width 10, x 0 is inside and x 10 is not.
        return x >= left && x < left + width && y >= top && y < top + height;
    }
}
