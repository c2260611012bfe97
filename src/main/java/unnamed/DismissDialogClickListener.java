/*
 * Click handler that closes the settings screen's universalDialog; that dialog must already exist
 * on the activity when the click arrives.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.SettingsActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public DismissDialogClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.universalDialog.dismiss();
    }
}
