package cn.dorvemex.android.shuati.ui.views.stickyview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Contract for a grid split into headed sections. Positions passed to getView run across all
 * sections in header order, so a section's items follow the counts of every earlier header.
 */
public interface DummyStickyGridAdapter {
    /**
     * Get the number of headers in the GridView
     *
     * @return number of headers
     */
    public int getNumHeaders();

    /**
     * Get the number of items in the section under the given header.
     *
     * @param header header number to get the count for
     *
     * @return number of items in header
     */
    public int getCountForHeader(int header);

    /**
     * Get the header view for the given header
     *
     * @param header header number to get the view for
     * @param inflater the parent view group, whose context can be used to inflate a view
     */
    public View getHeaderView(int header, ViewGroup inflater);

    /**
     * Get the view for the item at position in the GridView
     *
     * @param position position of the item in the GridView
     * @param inflater the parent view group, whose context can be used to inflate a view
     */
    public View getView(int position, ViewGroup inflater);

    /**
     * Register a DataSetObserver for monitoring changes to the data behind
     * the adapter
     *
     * @param observer DataSetObserver to be notified when the data behind
     *      the adapter is changed
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * UnRegister a DataSetObserver for monitoring changes to the data
     * behind the adapter
     *
     * @param observer DataSetObserver to be notified when the data behind
     *      the adapter is changed
     */
    public void unregisterDataSetObserver(DataSetObserver observer);

}
