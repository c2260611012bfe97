/*
 * Handles a page of papers for the grade list: the first response fills the list, later ones
 * extend it, and GradePapersFragment.onPageLoaded runs after either.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.PaperListBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.GradePapersFragment;

import com.android.volley.VolleyError;
import com.dralatro.common.widget.pagelistview.BottomFreshListView;

public class GradePapersResponseListener extends BasicResponseListener {
    final GradePapersFragment fragment;

    public GradePapersResponseListener(GradePapersFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object data) {
        handlePapersLoaded((PaperListBean) data);
    }

    protected void handlePapersLoaded(PaperListBean data) {
        // isDataLoaded picks the path: before any data the page replaces the list, afterwards it
        // is appended.
        if (!GradePapersFragment.isDataLoaded(fragment))
            GradePapersFragment.setPapers(fragment, data);
        else
            GradePapersFragment.appendPapers(fragment, data);
        GradePapersFragment.onPageLoaded(fragment, data);
    }


    @Override
    protected void onError(VolleyError error) {
        // Once papers are shown, a failed page only marks the footer Failed so its tap can retry;
        // before that, the whole fragment shows the failed state.
        if (GradePapersFragment.isDataLoaded(fragment)) {
            fragment.mListView.setCurrentState(BottomFreshListView.State.Failed);
        } else {
            fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
        }
    }
}
