/*
 * Supplies the main screen's two pages: position 0 builds a ProblemFragment and position 1 builds
 * an FBackFragment. getCount returns 2, so the pager asks only for those two positions; any other
 * position would return null.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dorvemex.android.shuati.ui.fragment.FBackFragment;
import cn.dorvemex.android.shuati.ui.fragment.ProblemFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {

	public MainPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return position == 0 ? ProblemFragment.newInstance()
				: (position == 1 ? FBackFragment.newInstance() : null);
	}

	@Override
	public int getCount() {
		return 2;
	}

}
