/*
 * Data source for an options window. Subclasses supply the item count, the text, the root view
 * and, for each index, the clickable view and the text view. A DataSetObservable lets the window
 * register to be told when the data changes.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.TextView;

public abstract class AbsOptionsWindowAdapter {
    /**
     * Placeholder text for subclasses to use.
     */
    protected static final String DEFAULT_TEXT = "?";
    private final DataSetObservable observable = new DataSetObservable();

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public abstract int getCount();

    public abstract View getClickableItem(View rootView, int index);

    public abstract TextView getItemTextView(View rootView, int index);

    public abstract String getItemText(int index);

    public abstract View getRootView(Context context);


    public void notifyDataChanged() {
        // Calls onChanged on every registered observer; with none registered nothing happens.
        observable.notifyChanged();
    }
}
