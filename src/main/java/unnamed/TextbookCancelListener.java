/*
 * Runs when the dialog it is set on is cancelled. It asks RequestManager to cancel all requests
 * for the fragment's activity and then finishes that activity, so the whole screen closes and no
 * failed state is shown.
 */
package unnamed;

import android.content.DialogInterface;

import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.ui.fragment.BasicTextbookSelectionFragment;

public class TextbookCancelListener implements DialogInterface.OnCancelListener {

    final BasicTextbookSelectionFragment fragment;

    public TextbookCancelListener(BasicTextbookSelectionFragment basictextbookselectionfragment) {
        fragment = basictextbookselectionfragment;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface) {
        RequestManager.getInstance(fragment.getActivity()).cancelAll(fragment.getActivity());
        fragment.getActivity().finish();
    }
}
