/*
 * Wraps one WXApiGetListener and builds the Volley success and error callbacks that forward to it,
 * so both callbacks made by one adapter reach the same listener.
 */
package unnamed;

import cn.dorvemex.android.shuati.thirdpartylogin.weixin.net.WXApiGetListener;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

/**
 * 将通用网络请求回调适配为获取Token和获取用户消息的回调
 */

public class WXApiListenerAdapter<T> {
    WXApiGetListener<T> listener;

    public WXApiListenerAdapter(WXApiGetListener<T> listener) {
        this.listener = listener;
    }

    public Listener<T> createSuccessListener() {
        return new ApiSuccessListener(this);
    }

    public ErrorListener createErrorListener() {
        return new ApiErrorListener(this);
    }


}
