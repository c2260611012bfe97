/*
 * Holds vertical spacing, left, right and first-line paddings, an overflow right padding and an
 * overflow text, each read through a getter. The code here only stores these values and applies
 * none of them.
 */
package unnamed;

/**
 * Spacing and padding settings for a paragraph and its lines. Defaults are 10 above and below,
 * and 0 for all paddings.
 */
public class LayoutContext {

    private float topPadding;
    private float bottomPadding;
    private float firstLineLeftPadding;
    private float rightPadding;
    private float leftPadding;
    private float overflowRightPadding;
    private String overflowText;

    /**
     * Every float field is set here, so none relies on Java's default of 0; overflowText alone is
     * left null.
     */
    public LayoutContext() {
        bottomPadding = topPadding = 10.0f;
        leftPadding = rightPadding  = firstLineLeftPadding = overflowRightPadding = 0.0f;
    }

    public float getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(float topPadding) {
        this.topPadding = topPadding;
    }

    public float getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(float bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public float getFirstLineLeftPadding() {
        return firstLineLeftPadding;
    }

    public void setFirstLineLeftPadding(float firstLineLeftPadding) {
        this.firstLineLeftPadding = firstLineLeftPadding;
    }

    public float getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(float rightPadding) {
        this.rightPadding = rightPadding;
    }

    public float getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(float leftPadding) {
        this.leftPadding = leftPadding;
    }

    public float getOverflowRightPadding() {
        return overflowRightPadding;
    }

    public void setOverflowRightPadding(float overflowRightPadding) {
        this.overflowRightPadding = overflowRightPadding;
    }

    /**
     * Returns null for a default-constructed instance, since nothing shown assigns the field.
     */
    public String getOverflowText() {
        return overflowText;
    }
}
