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
     * Starts one threshold below zero so the first scroll event at position 0 already passes the
     * threshold.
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
        // Goes through the override below, so the listener is only stored and the ListView never
        // receives it.
        setOnScrollListener(new MagicListScrollListener(this));
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The listener is stored here and not passed to the ListView; scroll callbacks reach it
        // only through whatever reads this field.
        scrollListener = listener;

    }

    public void addMagic(IMagicView view) {
        scrollDelegate.addMagic(view);
    }

    /**
     * Callers must invoke this on scroll for magic views to start, since this class does not
     * trigger the delegate itself.
     */
    public void notifyScrollChanged() {
        scrollDelegate.onScrollChanged();
    }

}
