/*
 * Per-row holder that keeps a row's name text view, stored as the row's tag.
 */
package unnamed;

import android.widget.TextView;

class SchoolItemHolder {
    public TextView nameView;
    final SchoolListAdapter adapter;

    SchoolItemHolder(SchoolListAdapter schoolListAdapter) {
    	adapter = schoolListAdapter;
    }
}
