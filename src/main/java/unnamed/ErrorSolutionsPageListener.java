/*
 * Reacts to page selection in the error-solutions pager and keeps the fragment and its delegate in
 * step. Each selection first goes to the wrapped listener. Scroll callbacks are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.dorvemex.android.shuati.ui.fragment.SolutionsDelegate;
import cn.dorvemex.android.shuati.ui.fragment.SolutionsErrorFragment;

public class ErrorSolutionsPageListener implements ViewPager.OnPageChangeListener {

	final SolutionsErrorFragment fragment;
	final ViewPager.OnPageChangeListener pageListener;
	
	public ErrorSolutionsPageListener(SolutionsErrorFragment fragment, ViewPager.OnPageChangeListener pageListener) {
		super();
		this.fragment = fragment;
		this.pageListener = pageListener;
	}
	

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
		pageListener.onPageSelected(position);
		
		fragment.mCurrentItem = position;
		
		// The delegate does not get the raw pager position; it gets a position that
		// getOriginalPosition works out from the exercise bean, the question list and the pager
		// position.
		int originalPosition = SolutionsDelegate.getOriginalPosition(fragment.mExerciseBean, fragment.mQuestions, position);
		
		fragment.delegate.setCurrentItem(originalPosition);

	}

}
