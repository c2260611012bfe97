/*
 * Handles each page of history loaded for a HistoryFragment. The first response sets the
 * fragment's overall state, and later responses are appended to the list. Every success advances
 * the page counter, tells the list view whether more pages remain, marks its footer successful and
 * refreshes the adapter.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.HistoryMetaBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.HistoryFragment;

import com.android.volley.VolleyError;
import com.dralatro.common.widget.pagelistview.BottomFreshListView;

public class HistoryResponseListener extends BasicResponseListener {
    final HistoryFragment fragment;

    public HistoryResponseListener(HistoryFragment fragment,Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object resp) {
        handleHistoryMeta((HistoryMetaBean) resp);
    }

    /**
     * After merging, currentPage is incremented and hasMorePage is set to currentPage < pageNum.
     * For example, with pageNum 3, moving from page 2 to page 3 gives 3 < 3, which is false, so
     * loading more stops.
     */
    protected void handleHistoryMeta(HistoryMetaBean historyMetaBean) {
        // A null list means no page has been taken yet: the received list becomes the fragment's
        // list, and a null or empty one shows the no-record state.
        if (HistoryFragment.getHistoryList(fragment) == null) {
            HistoryFragment.setHistoryList(fragment, historyMetaBean.getHistoryList());
            if (HistoryFragment.getHistoryList(fragment) != null && HistoryFragment.getHistoryList(fragment).size() != 0)
                fragment.notifyState(BaseAsyncFragment.STATE_SUCCESS);
            else
                fragment.notifyState(BaseAsyncFragment.STATE_NO_RECORD);
        } else {
            // Later pages are appended to the existing list in place.
            HistoryFragment.getHistoryList(fragment).addAll(historyMetaBean.getHistoryList());
        }

        // go to next Page
        fragment.currentPage++;
        // check if it's last page
        HistoryFragment.getListView(fragment).setHasMorePage(fragment.currentPage < historyMetaBean.getPageNum());
        // change State to Success
        HistoryFragment.getListView(fragment).setCurrentState(BottomFreshListView.State.Success);
        // notify historyList is Modified
        HistoryFragment.getAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    protected void onError(VolleyError error) {
        error.printStackTrace();
        // When data is already shown, a failure keeps the list and marks only the footer as
        // failed; only a failure before any data switches the whole fragment to the failed state.
        if (HistoryFragment.getHistoryList(fragment) == null) {
            fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
        }
        HistoryFragment.getListView(fragment).setCurrentState(BottomFreshListView.State.Failed);
        HistoryFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
