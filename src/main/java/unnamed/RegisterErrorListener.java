package unnamed;

import cn.dorvemex.android.shuati.ui.activity.portal.MobilePostRegisterVerifyPresenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any Volley error on the registration request is reported as a failed registration.
 */
public class RegisterErrorListener implements Response.ErrorListener {

    final MobilePostRegisterVerifyPresenter presenter;

    public RegisterErrorListener(MobilePostRegisterVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error itself is not passed on, so timeouts and server errors look the same to the
        // view.
        MobilePostRegisterVerifyPresenter.getView(presenter).onRegisterFailed();
    }
}
