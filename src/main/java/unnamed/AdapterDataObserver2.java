/*
 * Each onChanged from the adapter is forwarded to DummyStickyGridView.notifyViewSectionsChanged
 * for the held view. Invalidation is not overridden, so it is not forwarded.
 */
package unnamed;

import android.database.DataSetObserver;

import cn.dorvemex.android.shuati.ui.views.stickyview.DummyStickyGridView;

/**
 * Refreshes the section grids when the adapter's data changes.
 */
public class AdapterDataObserver2 extends DataSetObserver {
    final DummyStickyGridView view;

    public AdapterDataObserver2(DummyStickyGridView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        DummyStickyGridView.notifyViewSectionsChanged(view);
    }
}
