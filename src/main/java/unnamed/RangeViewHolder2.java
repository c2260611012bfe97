/*
 * Holds one range row's name label and its two grade checkboxes, so a recycled row skips
 * findViewById.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

class RangeViewHolder2 {
	RangeViewHolder2(RangeAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}
	final RangeAdapter2 adapter;
	public CheckBox firstCheckBox;
	public CheckBox secondCheckBox;
	public TextView nameView;
}
