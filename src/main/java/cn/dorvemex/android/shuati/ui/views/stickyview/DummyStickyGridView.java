/*
 * Lays out a vertical stack of sections, one per header reported by a DummyStickyGridAdapter, each
 * made of an inflated header view above its own GridView. setAdapter detaches the observer from
 * any previous adapter, builds the sections, then registers a new observer on the new adapter.
 * Each section grid gets a SectionGridAdapter and a SectionItemClickListener built with this view
 * and the number of items in all earlier sections, so positions count across the whole view. The
 * static accessors expose the private listener, adapter and section refresh from outside the
 * instance.
 */
package cn.dorvemex.android.shuati.ui.views.stickyview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.dorvemex.android.shuati.R;

import unnamed.AdapterDataObserver2;
import unnamed.SectionGridAdapter;
import unnamed.SectionItemClickListener;

public class DummyStickyGridView extends LinearLayout {
    /**
     * Grid adapters of the sections built by the last setAdapter call, in header order;
     * notifySectionsChanged walks this list.
     */
    private List<SectionGridAdapter> sectionAdapters;
    private OnItemClickListener itemClickListener;
    private DummyStickyGridAdapter adapter;
    /**
     * Observer registered on the current adapter; it is non-null only after setAdapter has run,
     * which is how setAdapter knows there is an old adapter to detach from.
     */
    private DataSetObserver dataObserver;

    public DummyStickyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DummyStickyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DummyStickyGridView(Context context) {
        super(context);
    }

    public void setAdapter(DummyStickyGridAdapter adapter) {
        if (dataObserver != null) {
            // this.adapter still points at the old adapter here, so the old observer must be
            // removed before the field is replaced.
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        // A fresh list must exist before buildSections, because addSection appends to it.
        sectionAdapters = new ArrayList<SectionGridAdapter>();
        this.adapter = adapter;
        buildSections();
        dataObserver = new AdapterDataObserver2(this);
        this.adapter.registerDataSetObserver(dataObserver);
    }

    public DummyStickyGridAdapter getAdapter() {
        return adapter;
    }

    /**
     * Register a callback to be invoked when an item in this DummyStickyGridView
     * has been clicked
     *
     * @param listener OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The list is null until the first setAdapter, so a call before that does nothing.
     */
    private void notifySectionsChanged() {
        if (sectionAdapters != null) {
            for (BaseAdapter adapter : sectionAdapters) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * runCount is the number of items in all earlier sections and becomes the start offset of the
     * next one; for counts 3, 5 and 2 the three sections start at 0, 3 and 8. A null adapter
     * builds no sections.
     */
    private void buildSections() {
        if (adapter != null) {
            final int numHeaders = adapter.getNumHeaders();
            int headerNumItems;
            int runCount = 0;
            for (int header = 0; header < numHeaders; header++) {
                headerNumItems = adapter.getCountForHeader(header);
                addSection(header, headerNumItems, runCount);
                runCount += headerNumItems;
            }
        }
    }

    private void addSection(int position, int numItems, int runCount) {
        // The section layout is inflated without a parent and is attached only by addView at the
        // end.
        final View sectionView = inflate(getContext(), R.layout.item_sticky_grid_section, null);

        final LinearLayout header = (LinearLayout) sectionView.findViewById(
                R.id.sectionHeader);
        // The header container is passed as the parent so the adapter can use its context to
        // inflate the header.
        final View headerView = adapter.getHeaderView(position, header);
        header.addView(headerView);

        final GridView grid = (GridView) sectionView.findViewById(R.id.sectionGrid);
        // runCount is given to both the grid adapter and the click listener so a cell in this
        // section can be related to its position in the whole view.
        final SectionGridAdapter gridAdapter = new SectionGridAdapter(this, numItems, runCount);
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(new SectionItemClickListener(this, runCount));
        sectionAdapters.add(gridAdapter);

        addView(sectionView);
    }

    /**
     * These static accessors let code holding an instance reach its private listener, adapter and
     * refresh method.
     */
    static public OnItemClickListener getItemClickListenerOf(DummyStickyGridView mDummyStickyGridView) {
        return mDummyStickyGridView.itemClickListener;
    }

    static public DummyStickyGridAdapter getAdapterOf(DummyStickyGridView mDummyStickyGridView) {
        return mDummyStickyGridView.adapter;
    }

    static public void notifyViewSectionsChanged(DummyStickyGridView mDummyStickyGridView) {
        mDummyStickyGridView.notifySectionsChanged();
    }

    /**
     * A callback interface that gets called on item clicks
     *
     * Must override OnItemClicked
     */
    public interface OnItemClickListener {
        /**
         * Sends the position of the item in the entire DummyStickyGridView
         *
         * @param position position of item clicked
         */
        public void OnItemClicked(int position);
    }
}
