/*
 * Scroll listener that calls the list's bottom listener on each scroll event where the last
 * adapter row is in view, unless the footer state is Loading. Scroll state changes are ignored.
 */
package unnamed;

import android.widget.AbsListView;

import com.dralatro.common.widget.pagelistview.BottomFreshListView;
import com.dralatro.common.widget.pagelistview.PageListView;

/**
 * Asks for the next page when the last row comes into sight and no page is loading.
 */
public class PageScrollListener implements AbsListView.OnScrollListener {

    final PageListView listView;

    public PageScrollListener(PageListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        BottomFreshListView.BottomListener listener = PageListView.bottomListenerOf(listView);
        // onScroll fires many times while the last row stays visible, so the Loading check stops
        // repeated calls. An empty list never triggers one.
        if (listener != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && PageListView.currentStateOf(listView) != BottomFreshListView.State.Loading) {
            listener.onScrollToBottom();
        }
    }
}
