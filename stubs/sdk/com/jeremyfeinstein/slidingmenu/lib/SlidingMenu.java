// Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu, not served): a working
// replacement with only the members this app calls.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu panel behind an activity's content: the content slides aside to show it, by a drag or
 * by toggle().
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    public static final int SLIDING_CONTENT = 1;

    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private View content;
    private View menu;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int touchModeBehind = TOUCHMODE_MARGIN;
    private int behindWidth;
    private int behindOffset;
    private boolean widthGiven;
    private float fadeDegree;
    private Drawable shadow;
    private int shadowWidth;
    private boolean slidingEnabled = true;

    /** 0 when the content covers the menu, 1 when the menu is fully shown. */
    private float openness;
    private float downX, downY, downOpenness;
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator animator;

    public SlidingMenu(Activity activity) {
        super(activity);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /**
     * Any int is stored here, unlike the library, which throws IllegalStateException for a mode
     * other than LEFT, RIGHT or LEFT_RIGHT; this stub has no LEFT_RIGHT, and every value but RIGHT
     * puts the menu on the left.
     */
    public void setMode(int mode) {
        this.mode = mode;
        requestLayout();
    }

    /**
     * Unlike the library, which throws for a touch mode other than its three constants, this stub
     * stores any value, and canStartAt treats an unknown one like margin mode.
     */
    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void setTouchModeBehind(int touchMode) {
        touchModeBehind = touchMode;
    }

    public void setShadowDrawable(int resId) {
        shadow = getResources().getDrawable(resId);
        invalidate();
    }

    public void setShadowWidth(int width) {
        shadowWidth = width;
        invalidate();
    }

    /**
     * The menu is this wide; a later setBehindOffset replaces it.
     */
    public void setBehindWidth(int width) {
        behindWidth = width;
        widthGiven = true;
        requestLayout();
    }

    /**
     * The content keeps this much of the screen when the menu is open; a later setBehindWidth
     * replaces it.
     */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
        widthGiven = false;
        requestLayout();
    }

    /**
     * How far the menu is faded while it is still mostly covered, from 0 to 1.
     */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public void setMenu(View view) {
        if (menu != null) {
            removeView(menu);
        }
        menu = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyOpenness();
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    /**
     * Moves the activity's content into this view and puts this view in its place.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored, so the content view always slides as with SLIDING_CONTENT,
        // whereas the library moves the whole window decor for SLIDING_WINDOW and throws for other
        // values.
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        View view = contentParent.getChildAt(0);
        if (view != null) {
            contentParent.removeView(view);
            content = view;
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        contentParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyOpenness();
    }

    public void toggle() {
        animateTo(openness == 1f ? 0f : 1f);
    }

    private int menuWidth() {
        return widthGiven ? behindWidth : Math.max(getWidth() - behindOffset, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (menu != null) {
            int width = widthGiven ? behindWidth : Math.max(getMeasuredWidth() - behindOffset, 0);
            menu.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (menu != null) {
            int width = menuWidth();
            int menuLeft = mode == RIGHT ? getWidth() - width : 0;
            menu.layout(menuLeft, 0, menuLeft + width, getHeight());
        }
        applyOpenness();
    }

    private void applyOpenness() {
        float shift = openness * menuWidth();
        if (content != null) {
            content.setTranslationX(mode == RIGHT ? -shift : shift);
        }
        if (menu != null) {
            menu.setVisibility(openness > 0f ? VISIBLE : INVISIBLE);
            // This stub fades the menu by making it see-through with view alpha, while the library
            // draws a black overlay on the menu, scaled by the fade degree.
            menu.setAlpha(1f - fadeDegree * (1f - openness));
        }
        invalidate();
    }

    private void setOpenness(float value) {
        openness = Math.max(0f, Math.min(1f, value));
        applyOpenness();
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(openness, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOpenness((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Whether a drag starting at x may move the panel, given the touch modes.
     */
    private boolean canStartAt(float x) {
        float edge = content == null ? 0 : content.getLeft() + content.getTranslationX();
        boolean onContent = x >= edge && x <= edge + getWidth();
        int touchMode = onContent ? touchModeAbove : touchModeBehind;
        if (touchMode == TOUCHMODE_NONE) {
            return false;
        }
        if (touchMode == TOUCHMODE_FULLSCREEN || openness > 0f) {
            return true;
        }
        // Margin mode: only the edge next to the menu starts a drag.
        float margin = getWidth() / 10f;
        return mode == RIGHT ? x >= getWidth() - margin : x <= margin;
    }

    /**
     * Starts a drag once the finger has moved sideways past the touch slop towards a side the
     * panel can still move to.
     */
    private void checkDragStart(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Opening pulls the content away from the menu side, closing pushes it back.
        boolean towardsOpen = mode == RIGHT ? dx < 0 : dx > 0;
        boolean movable = towardsOpen ? openness < 1f : openness > 0f;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && movable && canStartAt(downX)) {
            dragging = true;
            downX = ev.getX();
            downOpenness = openness;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slidingEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slidingEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev);
                } else if (menuWidth() > 0) {
                    float dx = ev.getX() - downX;
                    setOpenness(downOpenness + (mode == RIGHT ? -dx : dx) / menuWidth());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    animateTo(openness > 0.5f ? 1f : 0f);
                }
                return true;
        }
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadow != null && content != null && openness > 0f) {
            int edge = (int) (mode == RIGHT ? content.getRight() + content.getTranslationX()
                    : content.getLeft() + content.getTranslationX());
            if (mode == RIGHT) {
                shadow.setBounds(edge, 0, edge + shadowWidth, getHeight());
            } else {
                shadow.setBounds(edge - shadowWidth, 0, edge, getHeight());
            }
            shadow.draw(canvas);
        }
    }
}
