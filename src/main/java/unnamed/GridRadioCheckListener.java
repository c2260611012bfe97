/*
 * Keeps one checked button across a GridRadioGroup: a check change unchecks the previously
 * recorded button and records the changed button's id.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.dorvemex.android.shuati.ui.views.GridRadioGroup;

public class GridRadioCheckListener implements CompoundButton.OnCheckedChangeListener {
	final GridRadioGroup radioGroup;

	private GridRadioCheckListener(GridRadioGroup radioGroup) {
		this.radioGroup = radioGroup;
	}

	public GridRadioCheckListener(GridRadioGroup radioGroup, GridRadioGroupAccess access) {
		this(radioGroup);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!GridRadioGroup.isProtectingFromCheckedChange(radioGroup)) {
			// The flag makes the nested callback from unchecking the old button do nothing; with 5
			// checked and 7 tapped, 5 is unchecked quietly and 7 is recorded.
			GridRadioGroup.setProtectingFromCheckedChange(radioGroup, true);
			if (GridRadioGroup.getCheckedId(radioGroup) != -1) {
				GridRadioGroup.setCheckedStateForView(radioGroup, GridRadioGroup.getCheckedId(radioGroup), false);
			}
			GridRadioGroup.setProtectingFromCheckedChange(radioGroup, false);
			int id = buttonView.getId();
			GridRadioGroup.setCheckedId(radioGroup, id);
		}
	}
}
