/*
 * Splits touches on the paper between drawing and dragging. Single-finger gestures go to a
 * TouchVisitor, while a second finger switches to dragging by asking the DraggableParent to
 * intercept touch events. touchState records the gesture phase: 0 while drawing, 1 during a
 * multi-finger drag, and 2 after a finger has lifted. The next down or cancel resets it to 0.
 */
package cn.dorvemex.android.shuati.ui.drawingpaper;

import android.view.MotionEvent;
import android.view.View;

public class DraggablePaperTouchListener implements View.OnTouchListener {
    private TouchVisitor visitor;
    private DraggableParent parent;
    private int touchState;
    
    public DraggablePaperTouchListener(DraggableParent parent){
        this.parent = parent;
    }
    
    public void acceptTouchVisitor(TouchVisitor visitor) {
        this.visitor = visitor;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event first clears interception, and only the multi-finger branches below turn it
        // back on, so a plain one-finger stroke is never taken over for dragging.
        parent.interceptTouchEventToDrag(false);
        int eventaction = event.getAction();

        float x = event.getX();
        float y = event.getY();

        switch (eventaction & MotionEvent.ACTION_MASK) {
	        case MotionEvent.ACTION_DOWN:
	            touchState = 0;
	            if(visitor != null){
	                visitor.fingerDown(x, y);
	            }
	            break;
	
	        case MotionEvent.ACTION_UP:
	            if(visitor != null){
	                visitor.fingerUp(x, y);
	            }
	            break;
	            
	        case MotionEvent.ACTION_MOVE:
	            // In state 2 moves are dropped, so the finger left on the screen after a
	            // two-finger drag does not draw.
	            if(touchState == 1){
	                parent.interceptTouchEventToDrag(true);
	            }else if(touchState != 2){
	                if(visitor != null){
	                    visitor.fingerMove(x,y);
	                }
	            }
	            break;
	            
	        case MotionEvent.ACTION_CANCEL:
	            touchState = 0;
	            if(visitor != null){
	                visitor.fingerCancel(x, y);
	            }
	            break;
	            
	        case MotionEvent.ACTION_POINTER_DOWN:
	           parent.interceptTouchEventToDrag(true);
	           touchState = 1;
	           break;
	        
	        case MotionEvent.ACTION_POINTER_UP://只剩一个手指的时候,MOVE也会响应
	            touchState = 2;
	            break;
	            
	        default:
	            break;
        }

        // Returning true consumes every event, which keeps the later MOVE and UP events of the
        // gesture coming to this listener.
        return true;
    }

}
