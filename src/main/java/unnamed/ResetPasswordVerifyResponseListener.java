/*
 * Reports the outcome of the reset-password verification request to the
 * MobilePostResetVerifyPresenter's view through one of two callbacks. Only a non-null
 * BaseUserAccBean with response number 0 counts as verified. A null bean, any other number, or any
 * Volley error calls onVerifyFailed.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.BaseUserAccBean;
import cn.dorvemex.android.shuati.ui.activity.portal.MobilePostResetVerifyPresenter;

import com.android.volley.VolleyError;

public class ResetPasswordVerifyResponseListener extends BasicResponseListener {
    
    final MobilePostResetVerifyPresenter presenter;
    
    public ResetPasswordVerifyResponseListener(
            MobilePostResetVerifyPresenter presenter,
            Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(Object response) {
        // The base listener hands over an Object that must be a BaseUserAccBean; otherwise the
        // cast throws.
        handleVerifyResponse((BaseUserAccBean) response);
    }

    protected void handleVerifyResponse(BaseUserAccBean result) {
        if (result != null
                && result.getResponseNo() == 0) {
            MobilePostResetVerifyPresenter.getView(presenter).onVerifySuccess();
        }
        else {
            MobilePostResetVerifyPresenter.getView(presenter).onVerifyFailed();
        }
    }

    @Override
    protected void onError(VolleyError error) {
        MobilePostResetVerifyPresenter.getView(presenter).onVerifyFailed();
    }
}
