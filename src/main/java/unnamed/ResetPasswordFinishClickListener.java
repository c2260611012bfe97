/*
 * Click handler that closes the ResetPasswordActivity it was built with by calling finish().
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ResetPasswordActivity;

public class ResetPasswordFinishClickListener implements View.OnClickListener {

    final ResetPasswordActivity activity;

    public ResetPasswordFinishClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
