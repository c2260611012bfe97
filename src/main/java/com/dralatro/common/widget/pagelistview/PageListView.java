/*
 * A ListView implementing BottomFreshListView, with an optional footer that shows the load state.
 * Subclasses supply the footer through onCreateFooterView; the default returns null, which leaves
 * the list without a footer and makes setCurrentState only record the state. setHasMorePage(true)
 * installs the scroll listener built at construction and creates the footer if none exists.
 * setHasMorePage(false) removes both and drops the footer, so the next true builds a new one.
 * Footer clicks go through a FooterClickForwarder, and the static accessors let code outside the
 * class read the private listeners and state.
 */
package com.dralatro.common.widget.pagelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.FooterClickForwarder;
import unnamed.PageScrollListener;

public class PageListView extends ListView implements BottomFreshListView {

    private BottomListener bottomListener;

    private AbsListView.OnScrollListener scrollListener;

    private State currentState;

    private boolean hasMorePage;

    private View footerView;

    private FooterClickListener footerClickListener;

    public static FooterClickListener footerClickListenerOf(PageListView view) {
        return view.footerClickListener;
    }

    public static State currentStateOf(PageListView view) {
        return view.currentState;
    }

    public static BottomListener bottomListenerOf(PageListView view) {
        return view.bottomListener;
    }

    public PageListView(Context context) {
        super(context);
        initialize();
    }

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        // Built here but attached only by setHasMorePage(true); until then this class installs no
        // scroll listener.
        this.scrollListener = new PageScrollListener(this);
        createFooter();
    }

    private void createFooter() {
        if (footerView == null) {
            // Runs from the constructor, so a subclass override executes before that subclass's
            // own field initializers and constructor body.
            footerView = onCreateFooterView(LayoutInflater.from(this.getContext()));
            if (footerView == null) {
                return;
            }
            // Starts hidden; only setCurrentState makes it visible.
            footerView.setVisibility(View.GONE);
            addFooterView(footerView);
            footerView.setOnClickListener(new FooterClickForwarder(this));
        }
    }

    public View onCreateFooterView(LayoutInflater layoutInflater) {
        return null;
    }

    /**
     * Hook called before the footer visibility changes, and only while a footer exists.
     */
    public void onStateChanged(State state) {
        // do nothing
    }

    @Override
    public void setBottomListener(BottomListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    @Override
    public State getCurrentState() {
        return currentState;
    }

    @Override
    public void setCurrentState(State state) {
        // A repeated state returns early, so onStateChanged only fires on a real change or when a
        // rebuilt footer is still hidden.
        if (state == this.currentState && (state == null || footerView == null
                || footerView.getVisibility() == View.VISIBLE)) {
            return;
        }
        this.currentState = state;
        if (footerView == null) {
            return;
        }
        onStateChanged(state);
        switch (state) {
            case Success:
                footerView.setVisibility(View.VISIBLE);
                break;
            case Failed:
                footerView.setVisibility(View.VISIBLE);
                break;
            case Loading:
                footerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean hasMorePage() {
        return hasMorePage;
    }

    @Override
    public void setHasMorePage(boolean hasMorePage) {
        this.hasMorePage = hasMorePage;
        if (!hasMorePage) {
            // Clearing the scroll listener replaces any OnScrollListener set elsewhere on this
            // list, since a ListView holds one.
            setOnScrollListener(null);
            removeFooterView(footerView);
            footerView = null;
        } else {
            setOnScrollListener(scrollListener);
            // A freshly created footer is hidden, so setCurrentState with an unchanged state still
            // shows it; for example Loading, then false, then true, then Loading again.
            createFooter();
        }
    }

    @Override
    public void setFooterOnClickListener(
            FooterClickListener onFooterClickListener) {
        this.footerClickListener = onFooterClickListener;
    }
}
