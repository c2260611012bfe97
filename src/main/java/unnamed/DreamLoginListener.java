/*
 * Volley success callback for the Dream login request. Each response goes through deliverLogin to
 * the builder's listener as onResponse with the response and a null error, which mirrors
 * DreamLoginErrorListener.
 */
package unnamed;

import cn.dorvemex.android.shuati.thirdpartylogin.dream.data.DreamLoginResp;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.tool.DreamLoginRequestBuilder;

import com.android.volley.Response.Listener;

public class DreamLoginListener implements Listener<DreamLoginResp> {
    
    final DreamLoginRequestBuilder builder;

    public DreamLoginListener(DreamLoginRequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onResponse(DreamLoginResp response) {
        deliverLogin(response);
    }

    public void deliverLogin(DreamLoginResp response) {
        DreamLoginRequestBuilder.getListener(builder).onResponse(response, null);
    }
}
