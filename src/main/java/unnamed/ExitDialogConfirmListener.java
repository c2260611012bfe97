/*
 * Confirm button of the registration exit dialog: it dismisses the dialog and then finishes the
 * activity.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.portal.InputRegisterActivity;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

/**
 * Goes back to change the user information.
 */
public class ExitDialogConfirmListener implements View.OnClickListener {
    final InputRegisterActivity activity;
    final CommonDialog dialog;

    public ExitDialogConfirmListener(InputRegisterActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish so it is not left showing on the window of a
        // finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
