/*
 * Click handler that forwards a tap to goToLogin on the RegisterVerifyCodeActivity_ instance held
 * since construction.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterVerifyCodeActivity_;

public class VerifyGoToLoginClickListener implements View.OnClickListener {

    final RegisterVerifyCodeActivity_ activity;
    public VerifyGoToLoginClickListener(RegisterVerifyCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goToLogin();
    }
}
