/*
 * Supplies the guide screen's pager with a fixed set of four GuideFragment pages, created on
 * demand through the given FragmentManager.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dorvemex.android.shuati.ui.activity.GuideActivity;
import cn.dorvemex.android.shuati.ui.fragment.GuideFragment;

public class GuidePagerAdapter extends FragmentPagerAdapter {
	final GuideActivity activity;
	
	public GuidePagerAdapter (final GuideActivity activity, final FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return 4;
	}

	@Override
	public Fragment getItem(final int position) {
		// Only position 3, the last of 0..3, is flagged true, so changing getCount without
		// changing this check marks the wrong page or none.
		return GuideFragment.newInstance(position, position == 3);
	}

}
