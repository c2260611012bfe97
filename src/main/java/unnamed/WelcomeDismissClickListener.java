/*
 * Dismisses the given CommonDialog and then finishes WelcomeActivity. Its click behaviour matches
 * WelcomeDialogCancelClickListener, and the clicked view is not used.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.portal.WelcomeActivity;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

public class WelcomeDismissClickListener implements View.OnClickListener {
    
    final WelcomeActivity activity;
    final CommonDialog dialog;
    
    public WelcomeDismissClickListener(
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
