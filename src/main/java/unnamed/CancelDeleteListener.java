/*
 * Closes the review screen when a dialog is cancelled. It first cancels all pending RequestManager
 * requests for the fragment's activity, passing that activity to cancelAll, and then finishes the
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.ui.fragment.BaseReviewFragment;

public class CancelDeleteListener implements DialogInterface.OnCancelListener {
    final BaseReviewFragment fragment;

    public CancelDeleteListener(BaseReviewFragment baseReviewFragment) {
        this.fragment = baseReviewFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RequestManager.getInstance(fragment.getActivity()).cancelAll(fragment.getActivity());
        fragment.getActivity().finish();
    }
}
