/*
 * Data set observer that makes the options window refresh its items each time the observed adapter
 * reports a change.
 */
package unnamed;

import android.database.DataSetObserver;

import cn.dorvemex.android.shuati.ui.views.OptionsWindow2;

public class AdapterDataObserver extends DataSetObserver {
	private AdapterDataObserver(OptionsWindow2 window) {
		super();
		this.window = window;
	}

	public AdapterDataObserver(OptionsWindow2 window, SyntheticTag tag) {
		this(window);
	}
	final OptionsWindow2 window;

	@Override
	public void onChanged() {
		super.onChanged();
		OptionsWindow2.refreshItems(window);
	}

}
