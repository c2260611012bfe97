/*
 * Wraps an inline atom in a box that measures it with a Paint and places it relative to the text
 * baseline; a static factory picks the concrete box type from the atom's runtime class.
 */
package com.dralatro.lml;

import android.graphics.Canvas;
import android.graphics.Paint;

class InlineBox<T extends InLineAtom> extends Box {

    protected QRect rect;
    protected T atom;
    protected Paint paint;

    public InlineBox(T atom, Paint paint) {
        this.atom = atom;
        this.paint = paint;
    }

    /**
     * The instanceof checks run in a fixed order, so the first match wins; any other atom type
     * throws IllegalArgumentException.
     */
    public static InlineBox newInstance(InLineAtom atom, Paint paint) {
        if (atom instanceof TableAtom) {
            return new TableBox((ImageAtom) atom, paint);
        }
        if (atom instanceof ImageAtom) {
            return new ImageBox((ImageAtom) atom, paint);
        }
        if (atom instanceof FormulaAtom) {
            return new FormulaBox((FormulaAtom) atom, paint);
        }
        if (atom instanceof SubAtom) {
            return new SubBox((SubAtom) atom, paint);
        }
        if (atom instanceof SupAtom) {
            return new SupBox((SupAtom) atom, paint);
        }
        throw new IllegalArgumentException("Unknown atom: " + atom.toString());
    }

    @Override
    public QRect getRect() {
        // Computed on the first call from the atom and paint, then cached in rect.
        if (rect == null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            float height = atom.calcHeight(paint);
            // center the atom vertically around the text line
            float y = -paint.getTextSize() + (paint.getTextSize() - height) / 2;
            // Worked example: text size 20, atom height 10 and descent 5 give y = -20 + 5 + 5 =
            // -10, so the box spans -10 to 0 relative to the baseline.
            y += fm.descent;
            float width = atom.calcWidth(paint);
            rect = new QRect(0, y, width, height);
        }
        return rect;
    }

    @Override
    public void draw(Canvas canvas, float x, float y, LmlView.DrawAgent drawAgent, LmlView.HasClickable hasClickable) {

    }
}
