/*
 * Validates the registration form and submits the registration for the mobile sign-up flow,
 * reporting back through a RegisterVerifyView. The two checkInput overloads test fields in a fixed
 * order and stop at the first failure, showing a single message. When every check passes they
 * clear the message with showMessage(null) and call the matching onInputValid. register shows a
 * progress dialog and queues a POST of the registration info with its own listeners and retry
 * policy.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.text.TextUtils;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.api.JsonRequest;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

import unnamed.RegisterErrorListener;
import unnamed.RegisterRequest;
import unnamed.RegisterResponseListener;
import unnamed.RegisterRetryPolicy;

public class MobilePostRegisterVerifyPresenter extends MobileVerifyPresenter implements PostRegisterVerifyPresenter {
    /**
     * The same object is handed to the superclass; it is also kept here for the callbacks below.
     */
    private RegisterVerifyView view;

    public static RegisterVerifyView getView(MobilePostRegisterVerifyPresenter presenter) {
        return presenter.view;
    }

    public MobilePostRegisterVerifyPresenter(RegisterVerifyView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void register(RegisterInfoBean registInfo) {
        RegisterResponseListener listener = new RegisterResponseListener(this);
        RegisterErrorListener errorListener = new RegisterErrorListener(this);
        // method 1 is a POST request
        JsonRequest<CommonResponseBean> request = new RegisterRequest(this, CommonResponseBean.class, 1, Network.ROOT_REGISTER_URL + "/register_info", listener, errorListener, registInfo);
        request.setRetryPolicy(new RegisterRetryPolicy(this));
        // The dialog is shown before the request is queued, so whichever result callback follows
        // has a dialog to dismiss.
        view.showProgress("正在注册...");
        RequestManager.getInstance(ChampionApplication
                .getContext()).addRequest(request, view);
    }

    @Override
    public void checkInput(String mobile) {
        // Null or empty input gets its own message before the format check.
        if (TextUtils.isEmpty(mobile)) {
            view.showMessage("请输入手机号码");
            return;
        }
        if (!checkMobileNumber(mobile)) {
            view.showMessage("请输入正确的手机号码");
            return;
        }
        view.showMessage(null);
        view.onInputValid(mobile);
    }

    @Override
    public void checkInput(String mobile, String password, String confirmPassword,
                           String smsCode) {
        if (TextUtils.isEmpty(mobile)) {
            view.showMessage("请输入手机号码");
            return;
        }
        if (!checkMobileNumber(mobile)) {
            view.showMessage("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showMessage("请输入密码");
            return;
        }
        if (!verifyPassword(password)) {
            view.showMessage("密码长度请保持在6-20之间");
            return;
        }
        // The confirmation is checked only after the first password passes its own checks, so at
        // most one password message shows at a time.
        if (TextUtils.isEmpty(confirmPassword)) {
            view.showMessage("请再次输入密码");
            return;
        }
        if (!compare(password, confirmPassword)) {
            view.showMessage("密码不一致");
            return;
        }
        if (TextUtils.isEmpty(smsCode))  {
            view.showMessage("请输入验证码");
            return;
        }
        // Only a minimum length is enforced: "12345" is rejected, while both "123456" and
        // "1234567" pass.
        if (smsCode.length() < 6) {
            view.showMessage("验证码为6位");
            return;
        }
        // Null hides the view's error line before the valid input is handed on.
        view.showMessage(null);
        view.onInputValid(mobile, password, smsCode);
    }
}
