package com.dralatro.lml;

import android.graphics.Canvas;

class Document extends AtomGroup<Paragraph> {
    private boolean fixedWidth = true;
    /**
     * These defaults hold until the setters are called; sizes are in the same units as Paint text
     * size.
     */
    private float fontSize = 32;
    private float lineSpace = 5;
    private float paddingBottom;
    private float paddingLeft;
    private float paddingRight;
    private float paddingTop;
    private float paraGraphSpace = 6;
    private float width = 512;

    /**
     * Paragraphs stack top to bottom from y = 0, each moved down by its rect height; empty
     * paragraphs take no space.
     */
    public void draw(Canvas canvas, LmlView.DrawAgent agent, LmlView.HasClickable has) {
        float y = 0;
        for(int i = 0; i < getChildCount(); i++) {
            Paragraph p = getChildAt(i);
            if(p.getChildCount() == 0) continue;
            QRect rect = p.getRect();
            p.draw(canvas, 0, y, agent, has);
            y += rect.getHeight();
        }
    }
    
    @Override
    public void addChild(Paragraph t) {
        // Empty paragraphs are dropped, so every stored child has at least one atom.
        if(t.getChildCount() == 0) return;
        // The first paragraph stored has its space before set to 0 so the document starts flush at
        // the top.
        if(getChildCount() == 0) {
            t.getParagraphFormat().setSpaceBefore(0);
        }
        super.addChild(t);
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
