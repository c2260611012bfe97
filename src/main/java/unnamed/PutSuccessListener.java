package unnamed;

import cn.dorvemex.android.shuati.api.BasicResponseListener;

import com.android.volley.Response;

/**
 * Passes the reply of a multipart PUT to the listener with a null error.
 */
public class PutSuccessListener implements Response.Listener {
    final BasicResponseListener listener;

    public PutSuccessListener(BasicResponseListener listener) {
        this.listener = listener;
    }

    public void onResponse(Object response) {
        // The PUT reply is passed on as it came, with a null error meaning success.
        listener.onResponse(response, null);
    }
}
