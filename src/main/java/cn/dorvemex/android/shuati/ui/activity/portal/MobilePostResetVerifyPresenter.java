/*
 * Drives the forgot-password flow for a mobile number: it asks for a reset SMS, sends the code to
 * be verified, and checks the mobile, code and password fields. Each problem is reported through
 * showMessage, and input that passes goes to onInputValid. requireSmsCode and verify cast the view
 * to ForgetPasswordActivity for the listeners and the request queue, so the view must be one.
 * Replies reach the listener classes, which read the view through the static getView.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.text.TextUtils;

import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.ui.activity.ForgetPasswordActivity;

import unnamed.ResetPasswordSmsResponseListener;
import unnamed.ResetPasswordVerifyResponseListener;

public class MobilePostResetVerifyPresenter extends MobileVerifyPresenter implements PostResetVerifyPresenter {

    /**
     * The base class keeps the same object in its private field; this field holds it with the
     * narrower ResetVerifyView type, so onInputValid and the verify callbacks need no cast.
     */
    private ResetVerifyView view;

    // Lets the listener classes reach the private view.
    public static ResetVerifyView getView(MobilePostResetVerifyPresenter presenter) {
        return presenter.view;
    }

    public MobilePostResetVerifyPresenter(ResetVerifyView view) {
        super(view);
        this.view = view;
    }

    @Override
    protected String getVerifyUrl(String mobileNumber) {
        // Builds the code URL on the user path instead of the registration path. Example:
        // 13800000000 gives ROOT_USER_URL + "/code/13800000000".
        return Network.ROOT_USER_URL + "/code/" + mobileNumber;
    }

    @Override
    public void requireSmsCode(String mobileNumber) {
        // Replaces the base JsonRequest path with Network.requestResetPwdSms. Progress shows
        // first, then cancelAll runs with the view (the object the base class passes to
        // addRequest), then the SMS request is sent.
        ResetPasswordSmsResponseListener listener = new ResetPasswordSmsResponseListener(this,(ForgetPasswordActivity)view);
        view.showProgress("正在发送验证码...");
        RequestManager.getInstance((ForgetPasswordActivity) view).cancelAll(view);
        new Network(view).requestResetPwdSms(listener, mobileNumber);
    }

    @Override
    public void verify(String mobile, String code) {
        // Cancels and sends in the same order as requireSmsCode, but here the progress text goes
        // up after the request is queued.
        ResetPasswordVerifyResponseListener verifyResponseListener = new ResetPasswordVerifyResponseListener(this,(ForgetPasswordActivity)view);
        RequestManager.getInstance((ForgetPasswordActivity) view).cancelAll(view);
        new Network((ForgetPasswordActivity)view).verifyCode(verifyResponseListener, mobile, code);
        view.showProgress("正在验证...");
    }

    @Override
    public void checkMobile(String mobileNumber) {
        // Empty input gets its own prompt before the format test. On success, onInputValid fires
        // first and showMessage(null) then clears any earlier prompt.
        if (TextUtils.isEmpty(mobileNumber)) {
            view.showMessage("请输入手机号码");
            return;
        }
        if (checkMobileNumber(mobileNumber)) {
            view.onInputValid(mobileNumber);
            view.showMessage(null);
        } else {
            view.showMessage("请输入正确的手机号码");
        }
    }

    @Override
    public void checkVerifyCode(String mobile, String verifyCode) {
        if (TextUtils.isEmpty(mobile)) {
            view.showMessage("请输入手机号码");
            return;
        }
        if (checkMobileNumber(mobile)) {
            if (!TextUtils.isEmpty(verifyCode)) {
                view.onInputValid(mobile, verifyCode);
            } else {
                view.showMessage("请输入验证码");
            }
        } else {
            view.showMessage("请输入正确的手机号码");
        }

    }

    @Override
    public void checkPassword(String newPassword, String confirmPassword) {
        if (TextUtils.isEmpty(newPassword)) {
            view.showMessage("请输入密码");
            return;
        }
        if (!verifyPassword(newPassword)) {
            view.showMessage("密码长度请保持在6-20之间");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            view.showMessage("请再次输入密码");
            return;
        }
        if (compare(newPassword, confirmPassword)) {
            view.showMessage(null);
            view.onInputValid(newPassword);
        } else {
            view.showMessage("密码不一致");
        }
    }

    @Override
    public void checkPassword(String oldPassword, String newPassword,
            String confirmPassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            view.showMessage("请输入旧密码");
            return;
        }
        // The old password gets only a direct length test from 6 to 20 inclusive, not
        // verifyPassword. A 5-character password is rejected and a 20-character one passes.
        if (oldPassword.length() < 6 ||oldPassword.length() > 20) {
            view.showMessage("密码长度请保持在6-20之间");
            return;
        }
        // A passing old password hands the new pair to the two-argument check, so its prompts and
        // callback apply from here.
        checkPassword(newPassword, confirmPassword);
    }

    @Override
    public void resetPassword(String phoneNumber, String mobileVerifyCode,
            String password) {
    }

    @Override
    public void modifyPassword(String oldPassword, String newPassword) {
    }

}
