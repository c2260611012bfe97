/*
 * Click handler that closes the password activity it holds by calling finish, without saving or
 * checking any input first.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ModifyPasswordActivity;

public class PasswordFinishClickListener implements View.OnClickListener{
    final ModifyPasswordActivity activity;

    public PasswordFinishClickListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
