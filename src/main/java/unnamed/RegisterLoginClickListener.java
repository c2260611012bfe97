package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterMobileActivity_;

/**
 * Forwards a click to goToLogin on the registration activity it was built with, and holds no other
 * state.
 */
public class RegisterLoginClickListener implements View.OnClickListener {
    final RegisterMobileActivity_ activity;

    public RegisterLoginClickListener(RegisterMobileActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goToLogin();
    }
}
