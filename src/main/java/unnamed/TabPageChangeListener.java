/*
 * Page-change listener for the ViewPager in SimpleTabBarActivity. It moves the tab indicator while
 * scrolling from the first page, records the selected page, and forwards all three callbacks to
 * the activity's methods of the same name.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import cn.dorvemex.android.shuati.ui.activity.SimpleTabBarActivity;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final SimpleTabBarActivity activity;

    public TabPageChangeListener(SimpleTabBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(
        int position,
        float positionOffset,
        int positionOffsetPixels) {
        // 第一页滑动时，指示器随滑动距离的一半移动
        if (position == 0) {
            // Skipped when there is no indicator view. Example: base margins of 20, 0, 0, 0 with
            // 300 px scrolled give a left margin of 300 / 2 + 20 = 170 px, while the other three
            // margins stay as stored.
            if (SimpleTabBarActivity.getIndicatorView(activity) != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    SimpleTabBarActivity.getIndicatorView(activity).getLayoutParams();
                params.setMargins(positionOffsetPixels / 2 + SimpleTabBarActivity.getIndicatorMargins(activity)[0],
                    SimpleTabBarActivity.getIndicatorMargins(activity)[1],
                    SimpleTabBarActivity.getIndicatorMargins(activity)[2],
                    SimpleTabBarActivity.getIndicatorMargins(activity)[3]);
                SimpleTabBarActivity.getIndicatorView(activity).setLayoutParams(params);
            }
        }

        activity.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored before the activity's own onPageSelected runs, so that method
        // already sees the new value.
        SimpleTabBarActivity.setCurrentPosition(activity, position);

        activity.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.onPageScrollStateChanged(state);
    }
}
