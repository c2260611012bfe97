/*
 * Runs when the dialog it is set on is cancelled. It asks RequestManager to cancel all requests
 * for the fragment's activity, then switches the fragment to its failed state.
 */
package unnamed;

import android.content.DialogInterface;

import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;
import cn.dorvemex.android.shuati.ui.fragment.CityFragment;

public class CityCancelListener implements DialogInterface.OnCancelListener {

    final CityFragment fragment;

    public CityCancelListener(CityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface) {
        RequestManager.getInstance(fragment.getActivity()).cancelAll(fragment.getActivity());
        fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
    }
}
