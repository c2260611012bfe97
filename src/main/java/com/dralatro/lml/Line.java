/*
 * Lays boxes side by side on one shared baseline, with extra space before and after, and reports a
 * size recomputed from the boxes on each getRect call.
 */
package com.dralatro.lml;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

class Line extends Atom implements IDrawable {

    private List<Box> boxes;
    private QRect rect;
    private float indentBefore;
    private float indentAfter;

    public Line(TextBox box) {
        boxes = new ArrayList<>();
    }

    public Line() {
        boxes = new ArrayList<>();
    }

    public void addBox(Box box) {
        boxes.add(box);
    }

    /**
     * Width sums the box widths and both indents. yMin and the bottom both start at 0, so the rect
     * always contains the baseline. E.g. boxes at y -15 with height 20 and at y -10 with height 12
     * give a top of -15 and a height of 20.
     */
    public QRect getRect() {
        float height = 0;
        float yMin = 0;
        float width = indentBefore;
        for (Box box : boxes) {
            QRect rect = box.getRect();
            yMin = Math.min(yMin, rect.getY());
            height = Math.max(height, rect.getHeight() + rect.getY());
            width += rect.getWidth();
        }
        rect = new QRect(0, yMin, width + indentAfter, height - yMin);
        return rect;
    }

    public void setRect(QRect rect) {
        this.rect = rect;
    }

    @Override
    public void draw(Canvas canvas, float x, float y, LmlView.DrawAgent drawAgent, LmlView.HasClickable hasClickable) {
        float xOffset = x + indentBefore;
        // y is the line's top; subtracting the non-positive rect y gives the baseline that every
        // box draws on.
        float baseline = y - getRect().getY();
        for (Box box : boxes) {
            box.draw(canvas, xOffset, baseline, drawAgent, hasClickable);
            xOffset += box.getRect().getWidth();
        }
    }

    public float getIndentAfter() {
        return indentAfter;
    }


    public void setIndentAfter(float indentAfter) {
        this.indentAfter = indentAfter;
    }


    public float getIndentBefore() {
        return indentBefore;
    }

    public void setIndentBefore(float indentBefore) {
        this.indentBefore = indentBefore;
    }
}
