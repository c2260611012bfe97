package unnamed;

import cn.dorvemex.android.shuati.api.BasicResponseListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Passes the error of a multipart PUT to the listener with a null reply.
 */
public class PutErrorListener implements Response.ErrorListener {
    final BasicResponseListener listener;

    public PutErrorListener(BasicResponseListener listener) {
        this.listener = listener;
    }

    public void onErrorResponse(VolleyError error) {
        // A failed PUT reaches the listener as a null reply with the error beside it.
        listener.onResponse(null, error);
    }
}
