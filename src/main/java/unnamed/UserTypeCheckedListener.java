/*
 * Keeps a range's user types in step with its two grade checkboxes: the first box stands for type
 * 1 and the second for type 2. Any change also enables the exam view's confirm button. A new array
 * is built and written back with setUserType, so the adapter shows it on its next bind.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$RangeBean;
import cn.dorvemex.android.shuati.ui.views.JuniorExamView;

class UserTypeCheckedListener implements CompoundButton.OnCheckedChangeListener  {
	private RangeListBean$RangeBean range;

	public UserTypeCheckedListener(RangeAdapter2 adapter, RangeListBean$RangeBean range) {
		super();
		this.adapter = adapter;
		this.range = range;
	}
	final RangeAdapter2 adapter;
	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// The flag is tested first, so the view's flag and the button are set only when not
		// already enabled.
		if (!JuniorExamView.isConfirmEnabled(adapter.view)) {
			JuniorExamView.assignConfirmEnabled(adapter.view, true);
			JuniorExamView.getConfirmButton(adapter.view).setEnabled(true);
		}
		if (range != null) {
			int[] types = range.getUserType();
			switch (button.getId()) {
			case R.id.first_grade_checkbox:
				if (checked) {
					// Checking the first box: [2] becomes [1,2], null or empty becomes [1], and
					// [1] stays as it is.
					if (types != null && types.length > 0) {
						for (int i : types) {
							if (i == 2) {
								types = new int[] {1,2};
								break;
							}
						}
					} else {
						types = new int[] {1};
					}
				} else {
					// Unchecking the first box: [1,2] becomes [2] and [1] becomes null.
					if (types != null && types.length > 0) {
						// keep only the other type, or none if it was not set
						int[] remaining = null;
						for (int i : types) {
							if (i == 2) {
								remaining = new int[] {2};
								break;
							}
						}
						types = remaining;
					}
				}
				break;
			case R.id.second_grade_checkbox:
				// Mirror of the first box with 1 and 2 swapped: checking it on [1] gives [1,2],
				// and unchecking it on [1,2] gives [1].
				if (checked) {
					if (types != null && types.length > 0) {
						for (int i : types) {
							if (i == 1) {
								types = new int[] {1,2};
								break;
							}
						}
					} else {
						types = new int[] {2};
					}
				} else {
					if (types != null && types.length > 0) {
						// keep only the other type, or none if it was not set
						int[] remaining = null;
						for (int i : types) {
							if (i == 1) {
								remaining = new int[] {1};
								break;
							}
						}
						types = remaining;
					}
				}
				break;
		}
		// Written even when nothing changed; null means neither grade.
		range.setUserType(types);
	}
	}
}
