package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.portal.InputRegisterActivity;

/**
 * The selector bar's back button asks before leaving, as the back key does.
 */
public class InputRegisterNavigationListener implements View.OnClickListener {
    final InputRegisterActivity activity;

    public InputRegisterNavigationListener(InputRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Leaving always goes through the exit dialog, the same path as the back key, never
        // straight to finish.
        InputRegisterActivity.showExitDialogOf(activity);
    }
}
