/*
 * Handles the response listing earlier feedback: a non-empty array is stored on the fragment and
 * shown through its adapter, an empty result gives the no-record state, and any error gives the
 * failed state.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.FBackBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.FBackFragment;

import com.android.volley.VolleyError;

public class FBackListListener extends BasicResponseListener<FBackBean[]> {
    final FBackFragment fragment;
    public FBackListListener(FBackFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(FBackBean[] data) {
        showFeedbackList(data);
    }

    @Override
    protected void onError(VolleyError error) {
        error.printStackTrace();
        fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
    }

    protected void showFeedbackList(FBackBean[] data) {
        // Null and a zero-length array both count as no record.
        if (data != null && data.length != 0) {
            fragment.notifyState(BaseAsyncFragment.STATE_SUCCESS);
            fragment.mData = data;
            FBackFragment.getAdapter(fragment).setItems(data);
            // setItems only replaces the array, so the list redraws only after this notify.
            FBackFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            fragment.notifyState(BaseAsyncFragment.STATE_NO_RECORD);
        }
    }
}
