/*
 * Reacts to any Volley error on the phone-verification request by telling the
 * MobileVerifyPresenter's view that getting the SMS code failed; the error's details are ignored.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.activity.portal.MobileVerifyPresenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MobileVerifyErrorListener implements Response.ErrorListener {
    
    final MobileVerifyPresenter presenter;
    
    public MobileVerifyErrorListener(MobileVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MobileVerifyPresenter.getView(presenter).onGetSmsCodeFailed();
    }
}
