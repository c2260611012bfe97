/*
 * Presents one section of a DummyStickyGridView as a separate grid adapter. It reports only the
 * section's cell count and asks the whole view's adapter for the cell at offset plus position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.dorvemex.android.shuati.ui.views.stickyview.DummyStickyGridView;

/**
 * The grid of one section; its positions are shifted by offset into the whole view's adapter.
 */
public class SectionGridAdapter extends BaseAdapter {
    final DummyStickyGridView view;
    final int numItems;
    final int offset;

    public SectionGridAdapter(DummyStickyGridView view, int numItems, int offset) {
        this.view = view;
        this.numItems = numItems;
        this.offset = offset;
    }

    @Override
    public int getCount() {
        return numItems;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are kept here; callers use the id or the position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the whole view. Cell 2 of a section that starts at offset 10 has id
        // 12, so ids do not repeat across sections.
        return offset + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return DummyStickyGridView.getAdapterOf(view).getView(offset + position, parent);
    }
}
