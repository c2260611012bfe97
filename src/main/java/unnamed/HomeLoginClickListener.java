package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.HomeActivity_;

/**
 * Forwards a click on the logged-out home's login button to goToLogin.
 */
public class HomeLoginClickListener implements View.OnClickListener {
    final HomeActivity_ activity;

    public HomeLoginClickListener(HomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is ignored; any view given this listener starts the login.
        activity.goToLogin();
    }
}
