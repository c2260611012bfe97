/*
 * Click handler that calls resetPassword on the ResetPasswordActivity_ instance given at
 * construction.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ResetPasswordActivity_;

public class ResetPasswordClickListener implements View.OnClickListener {

    final ResetPasswordActivity_ activity;

    public ResetPasswordClickListener(ResetPasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetPassword();
    }
}
