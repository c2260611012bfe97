/*
 * On a submit click, stores the new password text on the activity, then asks its
 * inputResetPresenter to check the old, new and confirmation passwords together.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.ModifyPasswordActivity;

public class PasswordSubmitListener implements View.OnClickListener{
    final ModifyPasswordActivity activity;

    public PasswordSubmitListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //保存新密码并校验
        ModifyPasswordActivity.setNewPassword(activity, activity.passwordEditText.getInputText());
        // The new password is read back through getNewPassword, so the check sees exactly the
        // value setNewPassword has just stored.
        activity.inputResetPresenter.checkPassword(
                activity.oldPasswordEditText.getInputText(),
                ModifyPasswordActivity.getNewPassword(activity),
                activity.passwordConfirmEditText.getInputText());
    }
}
