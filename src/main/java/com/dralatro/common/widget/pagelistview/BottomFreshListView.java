/*
 * Declares the contract for a list that asks for the next page when scrolled to the bottom: a
 * bottom listener, a load State shown in a footer, a has-more-pages flag that switches that
 * behaviour on and off, and a footer click callback, plus ListView-style adapter, item-click and
 * visibility methods.
 */
package com.dralatro.common.widget.pagelistview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public interface BottomFreshListView {

    /**
     * Load states shown in the footer; in PageListView each of the three makes the footer visible.
     */
    enum State {
        Loading, Failed, Success
    }

    /**
     * 当滚动到底部的时候会被调用
     */
    void setBottomListener(BottomListener bottomListener);

    /**
     * 目前是否正在加载的状态
     */
    State getCurrentState();

    /**
     * 设置当前状态，这个只是用来显示底部（ListView的footer），并不会影响加载数据的进度
     */
    void setCurrentState(State state);

    /**
     * 是否还有更多数据？
     */
    boolean hasMorePage();

    /**
     * 设置标志位，当数据没有获取完的时候，如果没有设置这个为真，那么不会触发 {@link #setBottomListener(BottomListener)
     * }
     * <p>
     * 一旦设置为假，
     * </p>
     * <p>
     * 那么ListView底部的Loading视图就不会显示，并且提前了滚动的监听类也会被取消
     * </p>
     */
    void setHasMorePage(boolean hasMorePage);

    /**
     * Same signature as AdapterView's method, so a ListView subclass satisfies it by inheritance.
     */
    void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener);

    /**
     * 与 {@link android.widget.ListView#setAdapter(android.widget.ListAdapter)} 一样使用就可以了
     */
    void setAdapter(ListAdapter adapter);

    /**
     * 设置页脚点击监听器
     */
    void setFooterOnClickListener(FooterClickListener onFooterClickListener);

    public interface BottomListener {
        void onScrollToBottom();
    }

    public interface FooterClickListener {

        /**
         * 含有 {@link PageListView} 这个控件的父类可以监听，
         * 这一般是在正在加载的时候和加载失败的时候提供一个重新加载的机会
         *
         * @param view  Listview的footerView
         * @param state 当前的状态，是加载还是错误？
         */
        public void onFooterClick(View view, State state);
    }

    /**
     * Matches View.setVisibility, so an implementing View needs no extra code for it.
     */
    void setVisibility(int visibility);
}
