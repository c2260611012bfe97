/*
 * Holds an atom with its bounds and turns a press followed by a release into a click.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * The area of a drawn atom that reacts to taps.
 */
public class ClickableBox {
    private Atom atom;
    private Bounds bounds;
    private boolean pressed;
    public ClickableBox(Atom atom, Bounds bounds) {
        this.atom = atom;
        this.bounds = bounds;
    }
    public Atom getAtom() {
        return atom;
    }
    public Bounds getBounds() {
        return bounds;
    }
    /**
     * Returns true only on an up that follows a down, clearing the pressed flag; other actions
     * return false and leave the flag unchanged.
     */
    public boolean onTouch(MotionEvent event) {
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
