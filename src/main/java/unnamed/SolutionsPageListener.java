/*
 * Keeps the solutions fragment in step with its pager. Each page selection updates the current
 * item, passes it to the delegate if one is set, and turns side sliding on only at the last page.
 * For example, with 5 pages, only position 4 enables sliding.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.dorvemex.android.shuati.ui.fragment.SolutionsFragment;

/**
 * Page listener of ViewPager
 *
 */
public class SolutionsPageListener implements ViewPager.OnPageChangeListener {

	final SolutionsFragment fragment;
	
	public SolutionsPageListener(SolutionsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		fragment.mCurrentItem = position;
		if (fragment.delegate != null)
			fragment.delegate.setCurrentItem(fragment.mCurrentItem);
		// 设置侧边划页是否有效
		SolutionsFragment.getSlidingDecorator(fragment).setSlidingEnable(position == fragment.mViewPager.getAdapter().getCount() - 1);
	}

}
