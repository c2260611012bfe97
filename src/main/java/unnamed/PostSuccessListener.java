package unnamed;

import cn.dorvemex.android.shuati.api.BasicResponseListener;

import com.android.volley.Response;

/**
 * Passes the reply of a multipart POST to the listener with a null error.
 */
public class PostSuccessListener implements Response.Listener {
    final BasicResponseListener listener;

    public PostSuccessListener(BasicResponseListener listener) {
        this.listener = listener;
    }

    public void onResponse(Object response) {
        // The POST reply is passed on as it came, with a null error meaning success.
        listener.onResponse(response, null);
    }
}
