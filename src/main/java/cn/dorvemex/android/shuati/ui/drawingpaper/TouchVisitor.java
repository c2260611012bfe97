/*
 * Receives single-finger touch events, in view coordinates, from DraggablePaperTouchListener.
 */
package cn.dorvemex.android.shuati.ui.drawingpaper;

public interface TouchVisitor {
    public void fingerDown(float x, float y);
    public void fingerMove(float x, float y);
    public void fingerUp(float x, float y);
    public void fingerCancel(float x, float y);
}
