/*
 * Page listener set on the decorator's view pager. When a page is selected, it first lets the
 * decorator update sliding from its menu, its pager and the position. It then forwards every page
 * event to the decorator's own page-change listener, if one is set.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.dorvemex.android.shuati.ui.decorator.SlidingPagerActivityDecorator;

public class SlidingPageListener implements ViewPager.OnPageChangeListener {

  final SlidingPagerActivityDecorator decorator;

  public SlidingPageListener(SlidingPagerActivityDecorator decorator) {
    this.decorator = decorator;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (SlidingPagerActivityDecorator.getPageChangeListener(decorator) != null) {
      SlidingPagerActivityDecorator.getPageChangeListener(decorator).onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    decorator.setSlidingEnable(
            SlidingPagerActivityDecorator.getMenu(decorator), SlidingPagerActivityDecorator.getViewPager(decorator), position);
    // The sliding update runs before the forwarded callback, so the outer listener sees the
    // sliding state already set for this page.
    if (SlidingPagerActivityDecorator.getPageChangeListener(decorator) != null) {
      SlidingPagerActivityDecorator.getPageChangeListener(decorator).onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (SlidingPagerActivityDecorator.getPageChangeListener(decorator) != null) {
      SlidingPagerActivityDecorator.getPageChangeListener(decorator).onPageScrollStateChanged(state);
    }
  }
}
