package unnamed;

import cn.dorvemex.android.shuati.api.BasicResponseListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Passes the error of a multipart POST to the listener with a null reply.
 */
public class PostErrorListener implements Response.ErrorListener {
    final BasicResponseListener listener;

    public PostErrorListener(BasicResponseListener listener) {
        this.listener = listener;
    }

    public void onErrorResponse(VolleyError error) {
        // A failed POST reaches the listener as a null reply with the error beside it.
        listener.onResponse(null, error);
    }
}
