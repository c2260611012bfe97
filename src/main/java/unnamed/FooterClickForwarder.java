package unnamed;

import android.view.View;

import com.dralatro.common.widget.pagelistview.BottomFreshListView;
import com.dralatro.common.widget.pagelistview.PageListView;

/**
 * Hands a click on the footer to the list's footer listener with the current state.
 */
public class FooterClickForwarder implements View.OnClickListener {

    final PageListView listView;

    public FooterClickForwarder(PageListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at each click, so one set after this forwarder was made still gets
        // it; with none, the click does nothing.
        BottomFreshListView.FooterClickListener listener = PageListView.footerClickListenerOf(listView);
        if (listener != null) {
            listener.onFooterClick(v, PageListView.currentStateOf(listView));
        }
    }
}
