/*
 * Click handler tied to one row position; a click selects the school at that position through the
 * adapter's fragment.
 */
package unnamed;

import android.view.View;

class SchoolItemClickListener implements View.OnClickListener {
	final SchoolListAdapter adapter;
    final int position;

    SchoolItemClickListener(SchoolListAdapter schoolListAdapter, int i) {
    	adapter = schoolListAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
    	adapter.fragment.selectSchool(position);
    }
}
