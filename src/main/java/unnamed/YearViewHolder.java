/*
 * Caches a year row's text view so that recycled rows skip findViewById.
 */
package unnamed;

import android.widget.CheckedTextView;

class YearViewHolder {
	CheckedTextView yearView;

	YearViewHolder(YearAdapter adapter) {
		this.adapter = adapter;
	}

	final YearAdapter adapter;
}
