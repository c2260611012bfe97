package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterMobileActivity_;

/**
 * Forwards the click to the activity's goToNext.
 */
public class RegisterNextClickListener implements View.OnClickListener {
    final RegisterMobileActivity_ activity;

    public RegisterNextClickListener(RegisterMobileActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goToNext();
    }
}
