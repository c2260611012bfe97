/*
 * View holder that keeps the label TextView of an index header row.
 */
package unnamed;

import android.widget.TextView;

public final class IndexHeaderHolder {
	public TextView label;

	private IndexHeaderHolder() {
		super();
	}

	public IndexHeaderHolder(IndexHolderAccess tag) {
		this();
	}
}
