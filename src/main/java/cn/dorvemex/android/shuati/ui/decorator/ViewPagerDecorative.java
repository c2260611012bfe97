/*
 * Lets a screen hand its ViewPager, and that pager's existing page-change listener, to
 * SlidingPagerActivityDecorator.
 */
package cn.dorvemex.android.shuati.ui.decorator;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

public interface ViewPagerDecorative {

    ViewPager getViewPager();
    
    OnPageChangeListener getOnPageChangeListener();
    
}
