/*
 * Abstract base for atoms laid inside a text line, sized from a Paint and given text content.
 */
package com.dralatro.lml;

import android.graphics.Paint;

import java.util.Map;

abstract class InLineAtom extends Atom {

    public InLineAtom(Map<String, String> attrs) {
        super();
    }

    public abstract float calcWidth(Paint paint);
    public abstract float calcHeight(Paint paint);

    public abstract void setText(String content);
}
