/*
 * Page listener for the review pager. For each selected page, it stores the position as the
 * fragment's current item and reports that item's collected flag to the fragment's action
 * listener. It enables sliding only on the last page and ignores scroll events.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.dorvemex.android.shuati.ui.fragment.BaseReviewFragment;

public class ReviewPageChangeListener implements ViewPager.OnPageChangeListener {

  final BaseReviewFragment fragment;
  
  public ReviewPageChangeListener(final BaseReviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    fragment.mCurrentItem = position;
    // 更新收藏状态
    if(fragment.mData != null && position < fragment.mAdapter.getCount()
            && fragment.mData.get(position) != null){
      BaseReviewFragment.getActionListener(fragment).action(fragment.mData.get(position).isCollected());
    }
    // With 5 pages, only position 4 gives true, so sliding is disabled everywhere else.
    BaseReviewFragment.getSlidingDecorator(fragment).setSlidingEnable(position == fragment.mAdapter.getCount() - 1);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

}
