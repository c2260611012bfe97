/*
 * An ExpandableListView that shows an IndexListAdapter's indexes as group headers, expanded on
 * every layout request, with an IndexScroller strip overlaid. The constructors create the
 * scroller. It is drawn after the list so it sits on top, and it sees each touch event before the
 * list does. Size and adapter changes are passed on to it. Selecting an index moves the list to
 * that group. Click handling is set up in initListeners with listener objects built from this
 * view.
 */
package cn.dorvemex.android.shuati.ui.views.indexlist.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.List;

import unnamed.IndexGroupClickListener;
import unnamed.IndexChildClickListener;
import unnamed.IndexScrollerContainer;

public class IndexListView<IndexT extends Index, ListItemT extends ListItem> extends ExpandableListView {
    private IndexScroller<IndexT> scroller;
    private OnListItemClickListener<IndexT, ListItemT> listItemClickListener;
    private IndexListAdapter<IndexT, ListItemT> indexListAdapter;

    public IndexListView(Context context) {
        super(context);
        initListeners();
    }

    public IndexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public IndexListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListeners();
    }

    /**
     * The constructors call this through initListeners, so an override that returns false leaves
     * scroller null and every scroller call in this class is skipped.
     */
    public boolean isScrollerEnable() {
        return true;
    }

    private void initListeners() {
        setOnChildClickListener(new IndexChildClickListener(this, null));
        setOnGroupClickListener(new IndexGroupClickListener(this));

        if (isScrollerEnable()) {
            scroller = new IndexScroller<>(getContext(),
                    new IndexScrollerContainer(this, null));
        }
    }

    public IndexScroller<IndexT> getScroller() {
        return scroller;
    }

    public void onIndexSelected(IndexT index, List<IndexT> indexes) {
        // indexOf matches by the index's equals and gives -1 for an index that is not in the list.
        setSelectedGroup(indexes.indexOf(index));
    }

    public static interface OnListItemClickListener<IndexT, ListItemT> {
        public void onListItemClicked(IndexT index, ListItemT listItem);
    }

    public IndexScroller.LayoutParams getScrollerLayoutParams() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawing after super.draw puts the index strip over the list rows.
        if (scroller != null) {
            scroller.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch the scroller consumes never reaches the list, so dragging on the strip does not
        // scroll it.
        if (scroller != null && scroller.onTouch(this, event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnListItemClickListener(OnListItemClickListener<IndexT, ListItemT>
                                                   listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Expanding every group on each layout request keeps all groups open after any relayout.
        expandAllGroups();
    }

    @Override
    public void setAdapter(ExpandableListAdapter listAdapter) {
        // Any adapter that is not an IndexListAdapter is refused with IllegalArgumentException.
        if (!(listAdapter instanceof IndexListAdapter)) {
            throw new IllegalArgumentException();
        }
        super.setAdapter(listAdapter);

        if (scroller != null) {
            // Rebuilds the scroller's labels from the new adapter at once, without waiting for a
            // data change notification.
            scroller.onChanged();
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scroller != null) {
            // The scroller places its strip from the new width and height.
            scroller.onSizeChanged(w, h, oldw, oldh);
        }
    }

    /**
     * Static accessors that expose the private listener and adapter fields of a given view.
     */
    public static IndexListView.OnListItemClickListener getListItemClickListener(IndexListView view) {
        return view.listItemClickListener;
    }

    public static IndexListAdapter getIndexAdapter(IndexListView view) {
        return view.indexListAdapter;
    }

    /**
     * Used for IndexListAdapter arguments. It keeps the adapter for expandAllGroups and getIndexAdapter,
     * and subscribes the scroller so notifyDataSetChanged rebuilds its labels. Registering the
     * same scroller twice on one adapter makes DataSetObservable throw IllegalStateException.
     */
    public void setAdapter(IndexListAdapter<IndexT, ListItemT> listAdapter) {
        super.setAdapter(listAdapter);
        indexListAdapter = listAdapter;
        if (scroller != null) {
            listAdapter.registerDataSetObserver(scroller);
        }
    }

    private void expandAllGroups() {
        if (indexListAdapter != null) {
            // The count is read once, so it reflects the adapter's state at this layout request.
            final int indexCount = indexListAdapter.getGroupCount();
            for (int i = 0; i < indexCount; i++) {
                expandGroup(i);
            }
        }
    }

    public IndexListAdapter<IndexT, ListItemT> getIndexListAdapter() {
        return indexListAdapter;
    }
}
