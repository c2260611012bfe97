/*
 * Cancel button for a CommonDialog on WelcomeActivity. It dismisses the dialog first and then
 * finishes the activity, so the dialog is closed before its host activity goes away.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.portal.WelcomeActivity;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

public class WelcomeDialogCancelClickListener implements View.OnClickListener {
    
    final WelcomeActivity activity;
    final CommonDialog dialog;
    
    public WelcomeDialogCancelClickListener(
            WelcomeActivity activity, 
            CommonDialog dialog) {
        
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }

}
