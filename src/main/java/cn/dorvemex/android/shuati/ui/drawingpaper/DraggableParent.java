/*
 * Receives the touch listener's request to start or stop intercepting touches for dragging.
 */
package cn.dorvemex.android.shuati.ui.drawingpaper;

public interface DraggableParent {

    public void interceptTouchEventToDrag(boolean flag);
    
}
