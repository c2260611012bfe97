/*
 * When the dialog is cancelled, asks RequestManager to cancel everything registered under the
 * hosting activity, then finishes that activity and leaves the exercise screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseFragment;

public class ExerciseCancelListener2 implements DialogInterface.OnCancelListener {
    final ExerciseFragment fragment;
    public ExerciseCancelListener2(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RequestManager.getInstance(fragment.getActivity()).cancelAll(fragment.getActivity());
        fragment.getActivity().finish();
    }
}
