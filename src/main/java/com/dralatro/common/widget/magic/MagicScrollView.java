/*
 * A ScrollView that checks its registered IMagicView objects through a MagicScrollDelegate, either
 * on scroll or directly through notifyScrollChanged. Scroll events are thinned: the delegate runs
 * only after the vertical position has moved at least SCROLL_DIFF pixels since the last run.
 */
package com.dralatro.common.widget.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view with magic animation effect.
 * Related {@link IMagicView} views start their magic when they scroll into view.
 *
 */
public class MagicScrollView extends ScrollView {

    private int lastScrollY = MagicScrollDelegate.SCROLL_DIFF * -1;
    private MagicScrollDelegate scrollDelegate;

    public MagicScrollView(Context context) {
        super(context);
        initView();
    }

    public MagicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MagicScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        scrollDelegate = new MagicScrollDelegate();
    }

    public void addMagic(IMagicView view) {
        scrollDelegate.addMagic(view);
    }

    public void notifyScrollChanged() {
        scrollDelegate.onScrollChanged();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // lastScrollY moves only when the check runs, so small steps add up: from 100, scrolling
        // to 103 is ignored and 105 triggers. The starting value of -5 lets a first event at 0
        // pass.
        if( Math.abs(getScrollY() - lastScrollY) >= MagicScrollDelegate.SCROLL_DIFF ) {
            lastScrollY = getScrollY();
            scrollDelegate.onScrollChanged();
        }
    }
}
