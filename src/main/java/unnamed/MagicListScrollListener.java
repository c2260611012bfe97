/*
 * Scroll listener for MagicListView that estimates the list's vertical offset and notifies the
 * list once it has moved far enough. It forwards both scroll callbacks to any listener set on the
 * list. The last notified offset is kept on the list through its accessors.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.dralatro.common.widget.magic.MagicListView;
import com.dralatro.common.widget.magic.MagicScrollDelegate;

/**
 * Checks the magic views whenever the list has moved by at least SCROLL_DIFF pixels, and passes
 * every scroll event on to the listener set on the list.
 */
public class MagicListScrollListener implements AbsListView.OnScrollListener {

    final MagicListView listView;

    public MagicListScrollListener(MagicListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        AbsListView.OnScrollListener listener = MagicListView.getScrollListener(listView);
        if (listener != null) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View top = view.getChildAt(0);
        // This assumes equal row heights. For example, row 3 with 100 px rows and a top child at
        // -40 gives 3*100+40 = 340. With no children the offset is 0.
        int scrollY = top == null ? 0 : firstVisibleItem * top.getHeight() - top.getTop();
        // The stored offset changes only when the threshold is passed, so slow scrolling adds up
        // until it reaches SCROLL_DIFF.
        if (Math.abs(scrollY - MagicListView.getLastScrollY(listView)) >= MagicScrollDelegate.SCROLL_DIFF) {
            MagicListView.setLastScrollY(listView, scrollY);
            listView.notifyScrollChanged();
        }
        // The listener is forwarded every event, whether or not the views were notified.
        AbsListView.OnScrollListener listener = MagicListView.getScrollListener(listView);
        if (listener != null) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
