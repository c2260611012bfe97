package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterUserInfoActivity;

/**
 * The selector bar's back button leaves the personal information step.
 */
public class UserInfoNavigationListener implements View.OnClickListener {
    final RegisterUserInfoActivity activity;

    public UserInfoNavigationListener(RegisterUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only finishes the activity; nothing entered on this step is saved here.
        activity.finish();
    }
}
