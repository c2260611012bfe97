/*
 * A touch that goes down within touchSlop of the last child's top edge is intercepted. The last
 * child is then resized by changing its layout height as the finger moves. getPanel returns a
 * panel only when there are at least two children and both the first and the last are visible. The
 * layout params overrides give every child this class's LayoutParams.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 材料和题目上下两栏: the last child (the question pane) keeps the height of its layout params at
 * the bottom, the children above share the rest. Dragging the top edge of the last child slides it
 * up or down.
 */
public class SlidingUpLayout extends LinearLayout {

    private int touchSlop;
    private boolean dragging;
    private float lastY;

    public SlidingUpLayout(Context context) {
        this(context, null);
    }

    public SlidingUpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 24 dp in pixels. It is the grab band around the edge and also the smallest height and
        // smallest top gap the panel keeps.
        touchSlop = (int) (24 * context.getResources().getDisplayMetrics().density);
    }

    private View getPanel() {
        View panel = getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
        // Sliding is off when either the first or the last child is hidden.
        return panel != null && panel.getVisibility() == VISIBLE && getChildAt(0).getVisibility() == VISIBLE ? panel : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        if (panel != null && ev.getAction() == MotionEvent.ACTION_DOWN
                && Math.abs(ev.getY() - panel.getTop()) < touchSlop) {
            dragging = true;
            lastY = ev.getY();
        }
        // Once dragging is set, the rest of the gesture goes to onTouchEvent instead of the
        // children; up or cancel there clears it.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        if (!dragging || panel == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                ViewGroup.LayoutParams lp = panel.getLayoutParams();
                // Moving the finger up makes the panel taller. With height 400, lastY 500 and the
                // finger now at 450, the new height is 450.
                int height = (int) (panel.getHeight() + lastY - ev.getY());
                // Clamped between touchSlop and the layout height less touchSlop, so the panel
                // never shrinks to nothing or covers the whole layout.
                lp.height = Math.max(touchSlop, Math.min(getHeight() - touchSlop, height));
                lastY = ev.getY();
                panel.setLayoutParams(lp);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return true;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only width and height are kept from foreign params; margins, gravity and weight are
        // dropped.
        return new LayoutParams(p.width, p.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
