package com.dralatro.lml;

import android.graphics.Paint;

import java.util.Map;

/**
 * Occupies no space: width and height are always 0, and text is ignored.
 */
class Label extends InLineAtom {

    public Label(Map<String, String> attrs) {
        super(attrs);
    }

    @Override
    public float calcWidth(Paint paint) {
        return 0;
    }

    @Override
    public float calcHeight(Paint paint) {
        return 0;
    }

    @Override
    public void setText(String content) {

    }
}
