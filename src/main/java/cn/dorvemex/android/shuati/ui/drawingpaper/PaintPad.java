/*
 * A view that draws a single Path of smoothed finger strokes and keeps its history in a PathCache.
 * TouchVisitor calls build the path: fingerDown starts a subpath, fingerMove adds quadratic
 * curves, and fingerUp stores a copy as a snapshot. back and undo replace the path with copies
 * taken from the cache and redraw.
 */
package cn.dorvemex.android.shuati.ui.drawingpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class PaintPad extends View implements TouchVisitor{
    Path path ;
    Paint paint;
    PathCache pathCache;
    private float lastX;
    private float lastY;
    private Context context;
    private boolean hasMoved = false;
    
    public PaintPad(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PaintPad(Context context, AttributeSet set){
        super(context, set);
        this.context = context;
        init();
    }
    
    private void init(){
        path = new Path();
        paint = new Paint(Paint.DITHER_FLAG);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Both history stacks hold up to 80 paths. An empty path is saved first as the blank
        // starting state.
        pathCache = new PathCache(80, 80);
        hasMoved = false;
        pathCache.save(new Path(path));
    }
    
    public void setCacheStateListener(PathCache.StateChangeListener listener){
        pathCache.setStateChangeListener(listener);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
    
    private void refresh(){
        invalidate();
    }
    
    @Override
    public void fingerUp(float x, float y) {
        // A copy is stored, so later strokes added to path do not alter the saved snapshot.
        pathCache.save(new Path(path));
        lastX = lastY = 0;
        hasMoved = false;
    }

    @Override
    public void fingerMove(float x, float y) {
        hasMoved = true;
        // quadTo uses the last point as the control point and the midpoint as the end. A
        // coordinate that moved by 1 pixel or less is nudged by one. For example, from last
        // (10,10) to (20,10), dy is 0, so y becomes 11 and the curve ends at (15, 10.5).
        float dx = Math.abs(x - lastX);  
        float dy = Math.abs(y - lastY);
        
        if(dx <= 1){
            x++;
        }
        if(dy <= 1){
            y++;
        }
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);

        lastX = x;
        lastY = y;
        refresh();
    }

    @Override
    public void fingerCancel(float x, float y) {
        
    }

    @Override
    public void fingerDown(float x, float y) {
        hasMoved = false;
        lastX = x;
        lastY = y;
        path.moveTo(x, y);
    }
    
    /**
     * After the stacks are cleared, a blank path is saved again as the base state. Saving into an
     * empty stack reports no save-state change, so back and clear stay disabled.
     */
    public void clear(){
        pathCache.clearAll();
        path.reset();
        invalidate();
        pathCache.save(new Path(path));
    }
    
    /**
     * Moves the newest snapshot to the delete stack and shows a copy of the one beneath it, so
     * drawing on the shown path leaves the cache intact.
     */
    public void back(){
        pathCache.popSaves();
        Path top = pathCache.getSaveTop();
        if(top != null){
            path = top;
            invalidate();
        }
    }
    
    /**
     * Moves the most recently removed snapshot back onto the save stack and shows a copy of it.
     */
    public void undo(){
        Path top = pathCache.popDelete();
        if(top != null){
            path = top;
            invalidate();
        }
    }

}
