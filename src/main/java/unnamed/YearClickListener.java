/*
 * Row click handler that passes its fixed position to the exam view's dateSelected, but only when
 * the tapped row is not already checked, so tapping the current year does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

class YearClickListener implements View.OnClickListener {
	YearClickListener(YearAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}
	final YearAdapter adapter;
	final int position;
	@Override
	public void onClick(View view) {
		if (!((CheckedTextView)view).isChecked()) {
			adapter.view.dateSelected(position);
		}
	}
}
