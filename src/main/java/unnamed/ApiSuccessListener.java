/*
 * Volley success callback that hands each parsed response, whatever its type, to onGetTokenResp of
 * the adapter's listener.
 */
package unnamed;

import com.android.volley.Response.Listener;

class ApiSuccessListener implements Listener {
    
    final WXApiListenerAdapter adapter;
    
    ApiSuccessListener(WXApiListenerAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onResponse(Object response) {
        adapter.listener.onGetTokenResp(response);
    }
}
