/*
 * Stores paragraphs and draws them stacked from the top, each one starting where the height of the
 * previous one ended. Empty paragraphs are refused when added and skipped when drawn, and the
 * first paragraph stored loses its top padding. Layout settings such as font size, spacing and
 * width are held here with defaults, but draw itself reads none of them.
 */
package unnamed;

import android.graphics.Canvas;

import com.dralatro.lml.LmlView;

public class Document extends Block<Paragraph> {
    private boolean fixedWidth = true;
    private float fontSize = 32;
    private float lineSpace = 5;
    private float paddingBottom;
    private float paddingLeft;
    private float paddingRight;
    private float paddingTop;
    private float paraGraphSpace = 6;
    private float width = 512;

    public void draw(Canvas canvas, LmlView.DrawAgent agent, LmlView.HasClickable has) {
        float y = 0;
        // Every paragraph is drawn at x 0; with heights 40 and 60, the third non-empty paragraph
        // starts at y 100.
        for(int i = 0; i < getBlockCount(); i++) {
            Paragraph p = getParagraph(i);
            // Empty paragraphs add no height.
            if(p.getAtomCount() == 0) continue;
            Bounds rect = p.getBounds();
            p.draw(canvas, 0, y, agent, has);
            y += rect.getHeight();
        }
    }
    
    public void addParagraph(Paragraph t) {
        // Empty paragraphs are dropped, so block indexes count only paragraphs that have atoms.
        if(t.getAtomCount() == 0) return;
        // The first paragraph stored has its top padding set to 0 so the document starts flush at
        // the top.
        if(getBlockCount() == 0) {
            t.getStyle().setTopPadding(0);
        }
        addElement(t);
    }

    /**
     * Same count as getElementCount, since paragraphs are the only children.
     */
    public int getBlockCount() {
        return getElementCount();
    }

    public Paragraph getParagraph(int index) {
        return getElement(index);
    }
    
    public boolean isFixedWidth() {
        return fixedWidth;
    }
    public void setFixedWidth(boolean fixedWidth) {
        this.fixedWidth = fixedWidth;
    }
    public float getFontSize() {
        return fontSize;
    }
    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }
    public float getLineSpace() {
        return lineSpace;
    }
    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }
    public float getPaddingBottom() {
        return paddingBottom;
    }
    public void setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }
    public float getPaddingLeft() {
        return paddingLeft;
    }
    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }
    public float getPaddingRight() {
        return paddingRight;
    }
    public void setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
    }
    public float getPaddingTop() {
        return paddingTop;
    }
    public void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }
    public float getParaGraphSpace() {
        return paraGraphSpace;
    }
    public void setParaGraphSpace(float paraGraphSpace) {
        this.paraGraphSpace = paraGraphSpace;
    }
    public float getWidth() {
        return width;
    }
    public void setWidth(float width) {
        this.width = width;
    }
    
}
