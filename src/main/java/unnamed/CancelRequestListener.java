/*
 * When a dialog is cancelled, this cancels all requests in the request manager for the fragment's
 * activity, and then puts the fragment in its failed state.
 */
package unnamed;

import android.content.DialogInterface;

import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.ui.fragment.BaseAsyncFragment;

public class CancelRequestListener implements DialogInterface.OnCancelListener {

  final BaseAsyncFragment fragment;

  public CancelRequestListener(BaseAsyncFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    RequestManager.getInstance(fragment.getActivity()).cancelAll(fragment.getActivity());
    fragment.notifyState(BaseAsyncFragment.STATE_FAILED);
  }
}
