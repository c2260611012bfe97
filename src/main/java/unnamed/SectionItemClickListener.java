/*
 * Converts a click in one section's grid into a position in the whole DummyStickyGridView and
 * passes it to the view's item listener, if one is set.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.dorvemex.android.shuati.ui.views.stickyview.DummyStickyGridView;

/**
 * Reports a click in a section's grid as a position in the whole view.
 */
public class SectionItemClickListener implements AdapterView.OnItemClickListener {
    final DummyStickyGridView view;
    final int offset;

    public SectionItemClickListener(DummyStickyGridView view, int offset) {
        this.view = view;
        this.offset = offset;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (DummyStickyGridView.getItemClickListenerOf(view) != null) {
            // Without a listener the click is ignored. Position 3 in a section at offset 8 is
            // reported as 11.
            DummyStickyGridView.getItemClickListenerOf(view).OnItemClicked(offset + position);
        }
    }
}
