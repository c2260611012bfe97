/*
 * Keeps the guide screen's page indicator in step with its pager. Each page selection moves the
 * indicator to the same position, while scroll progress and scroll-state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import cn.dorvemex.android.shuati.ui.activity.GuideActivity;

public class GuidePageChangeListener implements OnPageChangeListener {
	final GuideActivity activity;

	public GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		this.activity.indicator.setSelection(position);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

}
