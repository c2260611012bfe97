package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterUserInfoActivity;

/**
 * The next-step button checks nickname and school before going on.
 */
public class UserInfoNextStepClickListener implements View.OnClickListener {
    final RegisterUserInfoActivity activity;

    public UserInfoNextStepClickListener(RegisterUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checks and the navigation both live in the activity's static helper; this listener
        // only forwards the activity.
        RegisterUserInfoActivity.proceedWith(activity);
    }
}
