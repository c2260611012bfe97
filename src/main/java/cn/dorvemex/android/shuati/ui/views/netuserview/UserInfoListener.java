/*
 * Callback for user info loads: errors arrive through Volley's ErrorListener, results with a
 * container and a cache flag.
 */
package cn.dorvemex.android.shuati.ui.views.netuserview;

import com.android.volley.Response;

public interface UserInfoListener extends Response.ErrorListener {

    void onSuccess(UserInfoLoader$UserInfoContainer response, boolean isFromCache);
}
