// Stand-in for the it.sephiroth HListView library (not served): a working replacement with only
// the members this app calls.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal list: the adapter's views stand side by side in a row that scrolls sideways.
 */
public class HListView extends HorizontalScrollView {

    private final LinearLayout row;
    private ListAdapter adapter;
    private int selection = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRow();
    }

    private void fillRow() {
        row.removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // Views are made anew on every change with no convertView, while the real
                // HListView recycles them as a ListView does.
                row.addView(adapter.getView(i, null, row));
            }
        }
    }

    /**
     * Scrolls so that the item at position stands at the left edge, once the row is laid out.
     */
    public void setSelection(int position) {
        selection = position;
        post(new Runnable() {
            @Override
            public void run() {
                if (selection >= 0 && selection < row.getChildCount()) {
                    scrollTo(row.getChildAt(selection).getLeft(), 0);
                }
            }
        });
    }
}
