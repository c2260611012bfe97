/*
 * View holder that keeps the title and subtitle TextViews of an index list row.
 */
package unnamed;

import android.widget.TextView;

public final class IndexRowHolder {
	public TextView title;
	public TextView subtitle;

	private IndexRowHolder() {
		super();
	}

	public IndexRowHolder(IndexHolderAccess tag) {
		this();
	}
}
