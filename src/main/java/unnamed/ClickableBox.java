package com.dralatro.lml;

import android.view.MotionEvent;

class ClickableBox {
    private Box box;
    private QRect bounds;
    private boolean pressed;
    public ClickableBox(Box box, QRect bounds) {
        this.box = box;
        this.bounds = bounds;
    }
    public Box getBox() {
        return box;
    }
    public QRect getBounds() {
        return bounds;
    }
    /**
     * A click is a DOWN followed by an UP; an UP without an earlier DOWN returns false, and bounds
     * are not checked here.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        switch(event.getAction()) {
        case MotionEvent.ACTION_UP:
            if(pressed) {
                pressed = false;
                result = true;
            }
            break;
        case MotionEvent.ACTION_DOWN:
            pressed = true;
            break;
        }
        return result;
    }
}
