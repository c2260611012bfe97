/*
 * Click handler that forwards a tap to goToLogin on the RegisterPasswordActivity_ instance held
 * since construction.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterPasswordActivity_;

public class GoToLoginClickListener implements View.OnClickListener {

    final RegisterPasswordActivity_ activity;
    public GoToLoginClickListener(RegisterPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goToLogin();
    }
}
