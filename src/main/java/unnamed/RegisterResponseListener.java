/*
 * Turns the parsed registration reply into one of the presenter view's two callbacks: success for
 * a non-null reply whose success flag is set, failure in every other case.
 */
package unnamed;

import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.activity.portal.MobilePostRegisterVerifyPresenter;

import com.android.volley.Response;

/**
 * Reports the registration reply to the view: success only when the server says so.
 */
public class RegisterResponseListener implements Response.Listener<CommonResponseBean> {

    final MobilePostRegisterVerifyPresenter presenter;

    public RegisterResponseListener(MobilePostRegisterVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(CommonResponseBean response) {
        // A null reply counts as a failure, so each reply leads to exactly one of the two
        // callbacks.
        if (response != null && response.getSuccess()) {
            MobilePostRegisterVerifyPresenter.getView(presenter).onRegisterSuccess();
        } else {
            MobilePostRegisterVerifyPresenter.getView(presenter).onRegisterFailed();
        }
    }
}
