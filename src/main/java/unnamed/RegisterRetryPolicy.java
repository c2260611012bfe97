/*
 * Gives the registration request a single attempt with a fixed ten-second timeout: the retry count
 * stays at zero and retry rethrows at once, so Volley passes the first error to the error
 * listener.
 */
package unnamed;

import cn.dorvemex.android.shuati.ui.activity.portal.MobilePostRegisterVerifyPresenter;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * A registration is sent once: a retry could register the same account twice.
 */
public class RegisterRetryPolicy implements RetryPolicy {

    final MobilePostRegisterVerifyPresenter presenter;

    public RegisterRetryPolicy(MobilePostRegisterVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getCurrentTimeout() {
        // In milliseconds, as Volley expects. The value never grows, because retry never returns
        // normally.
        return 10000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 0;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
