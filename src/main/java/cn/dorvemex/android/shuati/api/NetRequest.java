/*
 * Request to the main API that parses through JsonRequest into the given class. Success and
 * failure both go to a single BasicResponseListener, with a null error on success or a null result
 * on failure. The body is the JSON string sent as UTF-8 or, when that string is null, whatever the
 * parent builds, such as the addParam form fields. Each call to getHeaders adds the app headers
 * and reads the session headers from UserInfoPref_ again. putSessionHeaders is also used by
 * TokenImageLoader, so image requests carry the same uid, token, sign and Cookie.
 */
package cn.dorvemex.android.shuati.api;

import android.text.TextUtils;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.tool.LibUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Request of the main API: a GET, a POST with a JSON body, or a POST/PUT/DELETE with the form
 * parameters of addParam. Both outcomes go to BasicResponseListener.onResponse.
 */
public class NetRequest<T> extends JsonRequest<T> {

    private final BasicResponseListener<T> listener;
    private final String body;
    /**
     * Filled by addParam, where a repeated key keeps its last value; it matters only when body is
     * null.
     */
    private final Map<String, String> params = new HashMap<String, String>();

    public NetRequest(Class<T> clazz, String url, BasicResponseListener<T> listener) {
        this(Request.Method.GET, clazz, url, null, listener);
    }

    public NetRequest(Class<T> clazz, String url, String body, BasicResponseListener<T> listener) {
        this(Request.Method.POST, clazz, url, body, listener);
    }

    public NetRequest(int method, Class<T> clazz, String url, String body, BasicResponseListener<T> listener) {
        super(clazz, method, url, null, null);
        this.listener = listener;
        this.body = body;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addParam(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public String getBodyContentType() {
        // A JSON string gets the JSON content type; otherwise the parent's type is used.
        return body != null ? "application/json; charset=utf-8" : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (body == null) {
            // With no JSON string the parent builds the body, for example from getParams.
            return super.getBody();
        }
        try {
            return body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not reached in practice.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // The parent's map is written into, so it must be a new mutable map on each call.
        Map<String, String> headers = super.getHeaders();
        headers.put("User-Agent", MultipartRequest.userAgent());
        // Read from preferences on each call, so a changed grade is sent with the next request.
        headers.put("gradeType", String.valueOf(new UserInfoPref_(ChampionApplication.getContext()).gradeType().get()));
        headers.put("pkg", "cn.dorvemex.android.shuati");
        putSessionHeaders(headers);
        return headers;
    }

    /**
     * huid is always sent; uid, token with its sign and Cookie only when set.
     */
    static void putSessionHeaders(Map<String, String> headers) {
        // Static and package-private so TokenImageLoader can put the same headers on image
        // requests; every value is read from preferences at call time.
        UserInfoPref_ pref = new UserInfoPref_(ChampionApplication.getContext());
        String uid = pref.uId().get();
        // huid is put whatever uid holds, even when it is empty.
        headers.put("huid", uid);
        if (!TextUtils.isEmpty(uid)) {
            headers.put("uid", uid);
        }
        String token = pref.token().get();
        if (!TextUtils.isEmpty(token)) {
            // The timestamp is taken once, so the plain prefix and the hashed copy match; the sign
            // is 14 digits of yyyyMMddHHmmss followed by 32 hex digits, 46 characters in all.
            String timestamp = LibUtils.getDate();
            headers.put("token", token);
            headers.put("sign", timestamp + LibUtils.stringToMD5(token + timestamp));
        }
        String cookie = pref.cookie().get();
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // A single callback serves both outcomes; a null error marks success.
        listener.onResponse(response, null);
    }

    @Override
    public void deliverError(VolleyError error) {
        // A null result marks failure.
        listener.onResponse(null, error);
    }
}
