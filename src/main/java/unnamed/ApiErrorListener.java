/*
 * Volley error callback that passes each request failure, unchanged, to the onFail method of the
 * listener held by its WXApiListenerAdapter.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ApiErrorListener implements ErrorListener {

    final WXApiListenerAdapter adapter;
    
    ApiErrorListener(WXApiListenerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.listener.onFail(error);
    }
}
