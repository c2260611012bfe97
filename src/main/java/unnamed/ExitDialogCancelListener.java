/*
 * Cancel button of the registration exit dialog: it only dismisses the dialog, so the activity
 * stays open.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.portal.InputRegisterActivity;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

/**
 * Stays on the registration screen.
 */
public class ExitDialogCancelListener implements View.OnClickListener {
    final InputRegisterActivity activity;
    final CommonDialog dialog;

    public ExitDialogCancelListener(InputRegisterActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The activity is not finished here, unlike the confirm button of the same dialog.
        dialog.dismiss();
    }
}
