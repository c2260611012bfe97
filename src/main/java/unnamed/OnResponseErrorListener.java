package unnamed;

import cn.dorvemex.android.shuati.api.OnResponseListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Passes a multipart request error to the OnResponseListener with a null reply.
 */
public class OnResponseErrorListener implements Response.ErrorListener {
    final OnResponseListener listener;

    public OnResponseErrorListener(OnResponseListener listener) {
        this.listener = listener;
    }

    public void onErrorResponse(VolleyError error) {
        // Both paths share one callback, so the listener tells failure from success by which
        // argument is null.
        listener.onResponse(null, error);
    }
}
