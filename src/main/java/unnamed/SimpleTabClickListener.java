/*
 * Maps taps on the two main tabs to tab indexes on the fragment: the solve tab selects 0 and the
 * notes tab selects 1. Clicks from any other view id are ignored.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.fragment.SimpleTabFragment;

public final class SimpleTabClickListener implements View.OnClickListener {

	final SimpleTabFragment fragment;
			
	/**
	 * private constructor
	 * 
	 * @param fragment
	 */
	private SimpleTabClickListener(SimpleTabFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The tag argument is not used; it only sets this public constructor apart from the private
	 * one.
	 */
	public SimpleTabClickListener(SimpleTabFragment fragment, SyntheticTag tag) {
		this(fragment);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_tab_gosolve:
			SimpleTabFragment.selectTab(fragment, 0);
			break;
		
		case R.id.main_tab_notes:
			SimpleTabFragment.selectTab(fragment, 1);
			break;
		}

	}

}
