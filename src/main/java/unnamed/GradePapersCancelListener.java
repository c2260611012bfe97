/*
 * When its dialog is cancelled, cancels the paper requests filed under GradePapersFragment's
 * request tag and then moves the fragment to the failed state, without retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.GradePapersFragment;

public class GradePapersCancelListener implements DialogInterface.OnCancelListener {
    final GradePapersFragment fragment;

    public GradePapersCancelListener(GradePapersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RequestManager.getInstance(fragment.getActivity()).cancelAll(GradePapersFragment.getRequestTag());
        fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
    }
}
