package com.dralatro.lml;

import android.graphics.Canvas;
import android.graphics.Paint;

class TextBox extends Box {

    public static final boolean DEBUG = false;
    private Paint paint;
    private CharArray text;
    private int color;
    private QRect rect;

    public TextBox(CharArray text, Paint paint) {
        super();
        this.text = text;
        this.paint = paint;
    }

    /**
     * Measured lazily once and cached; the box's top is at the font ascent (negative) relative to
     * the baseline, and its height is descent - ascent.
     */
    @Override
    public QRect getRect() {
        if (text == null || text.getData() == null) {
            // Null text gives a zero-size box that is not cached.
            return new QRect(0, 0, 0, 0);
        }

        if (rect == null) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            float width = paint.measureText(text.getData(), text.getStart(), text.size());
            rect = new QRect(0, fm.ascent, width, fm.descent - fm.ascent);
        }
        return rect;
    }

    @Override
    public void draw(Canvas c, float dx, float dy, LmlView.DrawAgent agent, LmlView.HasClickable canvas) {
        if (text != null && text.getData() != null && text.getData().length != 0) {
            c.drawText(text.getData(), text.getStart(), text.size(), dx, dy, paint);
        }
    }
}
