/*
 * FrameLayout that pans its first child in both directions. Every ACTION_DOWN clears the drag
 * request and stops any fling. After that, onInterceptTouchEvent returns whatever the child last
 * set through interceptTouchEventToDrag. Once it returns true, the gesture's remaining events
 * reach onTouchEvent, which scrolls by the finger's movement, flings on release, and clears the
 * request again. Positions stay within zero and the child's size minus this view's size, and
 * animations run through the OverScroller and computeScroll.
 */
package cn.dorvemex.android.shuati.ui.drawingpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * Scrolls its one child both ways. It takes over the touches only while the child asks it to
 * through interceptTouchEventToDrag, so a single finger draws and two fingers drag the paper.
 */
public class FreeScrollView extends FrameLayout implements DraggableParent {

    private boolean dragRequested;
    private boolean smoothScrollingEnabled = true;
    private boolean flingEnabled = true;
    /**
     * Last pointer position, updated by both the intercept and the touch handlers; each move is
     * measured from it.
     */
    private float lastX;
    private float lastY;
    private final OverScroller scroller;
    /**
     * Obtained lazily on the first handled event and recycled at up or cancel, so each drag starts
     * with a fresh velocity history.
     */
    private VelocityTracker velocityTracker;

    public FreeScrollView(Context context) {
        this(context, null);
    }

    public FreeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    @Override
    public void interceptTouchEventToDrag(boolean flag) {
        dragRequested = flag;
    }

    public void setSmoothScrollingEnabled(boolean enabled) {
        smoothScrollingEnabled = enabled;
    }

    public void setFlingEnabled(boolean enabled) {
        flingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // 每次按下都先交给画纸
            dragRequested = false;
            scroller.forceFinished(true);
        }
        // Recorded on every intercepted event, so the first move after the takeover measures from
        // the latest point rather than the down point.
        lastX = ev.getX();
        lastY = ev.getY();
        return dragRequested;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The delta is last minus current, because content moves opposite the finger.
                // Example: lastX 100 and x 70 give dx 30, scrolling 30 pixels right. The casts
                // truncate fractions.
                scrollWithin((int) (lastX - ev.getX()), (int) (lastY - ev.getY()));
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (flingEnabled) {
                    // A unit of 1000 yields pixels per second, negated like the move delta; the
                    // fling is bounded by 0 and the maximum scroll on each axis.
                    velocityTracker.computeCurrentVelocity(1000);
                    scroller.fling(getScrollX(), getScrollY(), (int) -velocityTracker.getXVelocity(),
                            (int) -velocityTracker.getYVelocity(), 0, getMaxScrollX(), 0, getMaxScrollY());
                    postInvalidate();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragRequested = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Takes pointer 0 unless it is the one lifting, in which case pointer 1. The next
                // move then measures from a finger that is still down, avoiding a jump.
                int remaining = ev.getActionIndex() == 0 ? 1 : 0;
                lastX = ev.getX(remaining);
                lastY = ev.getY(remaining);
                break;
        }
        return true;
    }

    private void scrollWithin(int dx, int dy) {
        // While a scroll is running, its end point is the base, so quick moves add up instead of
        // restarting from a midway position.
        int baseX = scroller.isFinished() ? getScrollX() : scroller.getFinalX();
        int baseY = scroller.isFinished() ? getScrollY() : scroller.getFinalY();
        // Example: maximum 500, running scroll ending at 40, dx 30 gives a target of 70; dx 600
        // would clamp to 500.
        int x = Math.max(0, Math.min(getMaxScrollX(), baseX + dx));
        int y = Math.max(0, Math.min(getMaxScrollY(), baseY + dy));
        if (smoothScrollingEnabled) {
            scroller.startScroll(getScrollX(), getScrollY(), x - getScrollX(), y - getScrollY());
            postInvalidate();
        } else {
            scrollTo(x, y);
        }
    }

    @Override
    public void computeScroll() {
        // Moves one animation step and keeps invalidating until the scroller reports that it has
        // finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    private int getMaxScrollX() {
        // Example: a 1200-pixel-wide child in an 800-pixel view gives 400; a narrower child or no
        // child gives 0.
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    private int getMaxScrollY() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight());
    }
}
