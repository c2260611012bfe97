package unnamed;

import cn.dorvemex.android.shuati.api.JsonRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.io.UnsupportedEncodingException;

/**
 * 用于可直接将字符串转换成对象的JSON请求。
 */
public final class StringJsonRequest<T> extends JsonRequest<T> {

    /**
     * 默认构造函数
     * 
     * @param cls 需要转换成的类
     * @param method 网络请求方式
     * @param url 网络请求Url
     * @param listener 成功监听
     * @param eListener 错误监听
     */
    public StringJsonRequest(Class<T> cls, int method, String url, Listener<T> listener, ErrorListener eListener) {
        super(cls, method, url, listener, eListener);
    }
    
    @Override
    protected String getResponseString(NetworkResponse response) throws UnsupportedEncodingException {
        // The body is always decoded as UTF-8, whatever charset the response headers give.
        return new String(response.data,"utf-8");
    }
}
