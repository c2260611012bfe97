/*
 * Maps the CommonResponseBean returned for a phone-verification SMS request onto one of three view
 * callbacks of the MobileVerifyPresenter's view: success, phone conflict or failure.
 */
package unnamed;

import android.util.Log;

import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.ui.activity.portal.MobileVerifyPresenter;

import com.android.volley.Response;

public class MobileVerifyResponseListener implements Response.Listener<CommonResponseBean> {
    
    final MobileVerifyPresenter presenter;
    
    public MobileVerifyResponseListener(MobileVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(CommonResponseBean response) {
        handleVerifyResponse(response);
    }

    public void handleVerifyResponse(CommonResponseBean result) {
        // A null reply is logged under this class's simple name and then treated as a plain
        // failure.
        if (result == null) {
            Log.e(getClass().getSimpleName(), "return phone info null");
            MobileVerifyPresenter.getView(presenter).onGetSmsCodeFailed();
        }
        else {
            if (result.getSuccess()) {
                MobileVerifyPresenter.getView(presenter).onGetSmsCodeSuccess();
            }
            else {
                // Among unsuccessful replies only code 2 is reported as a phone conflict; code 1
                // or 3, for example, falls through to the failure callback.
                if (result.getCode() == 2) {
                    MobileVerifyPresenter.getView(presenter).onPhoneConflict();
                }
                else {
                    MobileVerifyPresenter.getView(presenter).onGetSmsCodeFailed();
                }
            }
        }
    }
}
