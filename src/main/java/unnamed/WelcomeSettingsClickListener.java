/*
 * Opens a settings screen in another app by launching a fixed component with ACTION_MAIN after
 * dismissing the dialog. If that component is not installed, the ActivityNotFoundException is
 * logged and nothing else happens.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.portal.WelcomeActivity;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

public class WelcomeSettingsClickListener implements View.OnClickListener {
    
    final WelcomeActivity activity;
    final CommonDialog dialog;
    
    public WelcomeSettingsClickListener(
            WelcomeActivity activity, 
            CommonDialog dialog) {
        
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ComponentName componentName = new ComponentName(
                "com.dralatro.personalsetting",
                "com.dralatro.personalsetting.activity.LandingActivity");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.setComponent(componentName);
        
        // The dialog is dismissed before the launch, so it closes even when the launch fails.
        dialog.dismiss();
        
        try {
            activity.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            // The log tag is the literal WelcomeActivity, not this class's name.
            Log.e("WelcomeActivity", "activity not found:" + e.getMessage());
        }
    }

}
