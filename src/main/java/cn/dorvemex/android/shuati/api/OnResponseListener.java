package cn.dorvemex.android.shuati.api;

import com.android.volley.VolleyError;

/**
 * Receives either the parsed result with a null error, or a null result with the error.
 */
public interface OnResponseListener<T> {
    /**
     * Test error to tell failure; result is null when error is set.
     */
    void onResponse(T result, VolleyError error);
}
