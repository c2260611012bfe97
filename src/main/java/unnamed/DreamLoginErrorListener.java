/*
 * Volley error callback for the Dream login request. It reports the failure to the builder's
 * listener as onResponse with a null response and the error, so one method handles both outcomes.
 */
package unnamed;

import cn.dorvemex.android.shuati.thirdpartylogin.dream.tool.DreamLoginRequestBuilder;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

public class DreamLoginErrorListener implements ErrorListener {
    
    final DreamLoginRequestBuilder builder;

    public DreamLoginErrorListener(DreamLoginRequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DreamLoginRequestBuilder.getListener(builder).onResponse(null, error);
    }
}
