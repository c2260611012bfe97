/*
 * Click handler for resending the registration code: it clears the description text and the code
 * input, then sends a new SMS to the phone number held in mRegisterInfo.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.RegisterVerifyCodeActivity;

public class ResendCodeClickListener implements View.OnClickListener {

    final RegisterVerifyCodeActivity activity;
    public ResendCodeClickListener(RegisterVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mDescTextView.setText(null);
        activity.mCodeInput.setText(null);
        // 重新发送注册验证码
        RegisterVerifyCodeActivity.sendRegisterSmsFor(activity, activity.mRegisterInfo.getPhoneNumber());
    }
}
