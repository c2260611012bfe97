/*
 * A ListView whose own scroll listener is a MagicListScrollListener created in initView. A
 * listener given to setOnScrollListener is only stored, and outside code reads it back through the
 * static getScrollListener. Registered IMagicView objects live in a MagicScrollDelegate, which
 * notifyScrollChanged asks to start any whose magic is due.
 */
package com.dralatro.common.widget.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.MagicListScrollListener;

/**
 * List view adds {@link AbsListView.OnScrollListener}
 *
 */
public class MagicListView extends ListView {

    /**
     * Starts at -SCROLL_DIFF, one full threshold below a scroll position of 0; inside this class
     * it is read and written only through the static accessors below.
     */
    private int lastScrollY = MagicScrollDelegate.SCROLL_DIFF * -1;
    private MagicScrollDelegate scrollDelegate;
    private OnScrollListener scrollListener;

    public MagicListView(Context context) {
        super(context);
        initView();
    }

    public MagicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MagicListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        scrollDelegate = new MagicScrollDelegate();
        // Set on the ListView itself; listeners set through the override below are kept and
        // called by this one.
        super.setOnScrollListener(new MagicListScrollListener(this));
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The listener is not passed to super, so the MagicListScrollListener stays registered;
        // passing null just clears the stored listener.
        scrollListener = listener;

    }

    public static OnScrollListener getScrollListener(MagicListView view) {
        return view.scrollListener;
    }

    public static int getLastScrollY(MagicListView view) {
        return view.lastScrollY;
    }

    public static void setLastScrollY(MagicListView view, int scrollY) {
        view.lastScrollY = scrollY;
    }

    public void addMagic(IMagicView view) {
        scrollDelegate.addMagic(view);
    }

    /**
     * Checks the magic views; called on scroll by MagicListScrollListener.
     */
    public void notifyScrollChanged() {
        scrollDelegate.onScrollChanged();
    }

}
