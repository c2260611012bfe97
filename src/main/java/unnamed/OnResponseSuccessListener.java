package unnamed;

import cn.dorvemex.android.shuati.api.OnResponseListener;

import com.android.volley.Response;

/**
 * Passes a multipart reply to the OnResponseListener with a null error.
 */
public class OnResponseSuccessListener implements Response.Listener {
    final OnResponseListener listener;

    public OnResponseSuccessListener(OnResponseListener listener) {
        this.listener = listener;
    }

    public void onResponse(Object response) {
        // A null error is the success signal; the reply is passed on as it came, with no cast or
        // check.
        listener.onResponse(response, null);
    }
}
