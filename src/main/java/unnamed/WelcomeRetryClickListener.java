/*
 * Retries the welcome flow. It dismisses the dialog, finishes the current WelcomeActivity and
 * starts a new one through the WelcomeActivity_ intent builder.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.portal.WelcomeActivity;
import cn.dorvemex.android.shuati.ui.activity.portal.WelcomeActivity_;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

public class WelcomeRetryClickListener implements View.OnClickListener {
    
    final WelcomeActivity activity;
    final CommonDialog dialog;
    
    public WelcomeRetryClickListener(
            WelcomeActivity activity, 
            CommonDialog dialog) {
        
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
        // Starting from the finishing activity still works, because finish only schedules its
        // destruction.
        WelcomeActivity_.intent(activity).start();
    }

}
