/*
 * Collects the pieces of one message-center request through chained setters: the URL with its
 * query text, the HTTP method code, headers, form parameters and the listener. build then turns
 * them into a MsgCenterRequest. The builder passes itself to the request and to both listeners it
 * creates. The static accessors at the end expose its private listener, headers, method and post
 * parameters to any code holding the builder.
 */
package cn.dorvemex.android.shuati.feedback.net;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.JsonRequest;
import cn.dorvemex.android.shuati.feedback.net.headers.ReqHeader;

import java.util.HashMap;
import java.util.Map;

import unnamed.MsgCenterErrorListener;
import unnamed.MsgCenterRequest;
import unnamed.MsgCenterSuccessListener;

public class MsgCenterReqBuilder<Response> {
    private int method;
    private String url;
    private final Class<Response> responseClass;
    private final String path;
    private BasicResponseListener<Response> listener;
    private Map<String, String> headers;
    private Map<String, String> postParams;
    /**
     * Set by the first addUrlParams call so the ? separator is written only once.
     */
    private boolean hasQuery;

    public MsgCenterReqBuilder(String path, Class<Response> responseClass) {
        this.path = path;
        this.responseClass = responseClass;
        init();
    }

    private void init() {
        // method 0 = GET
        method = 0;
        headers = new HashMap<>();
        postParams = new HashMap<>();
        url = path;
    }

    public MsgCenterReqBuilder<Response> setListener(BasicResponseListener<Response> listener) {
        this.listener = listener;
        return this;
    }

    public MsgCenterReqBuilder<Response> setMethod(int method) {
        this.method = method;
        return this;
    }

    public MsgCenterReqBuilder<Response> putHeaders(ReqHeader header) {
        headers.putAll(header.toHeader());
        return this;
    }

    public MsgCenterReqBuilder<Response> putPostParams(Map<String, String> postParams) {
        this.postParams.putAll(postParams);
        return this;
    }

    /**
     * Appends raw text. It adds ? before the first parameter but never & between parameters, so
     * callers must insert addUrlAnd themselves.
     */
    public MsgCenterReqBuilder<Response> addUrlParams(String param) {
        if (!hasQuery) {
            url += "?";
            hasQuery = true;
        }
        url += param;
        return this;
    }

    public MsgCenterReqBuilder<Response> addUrlAnd() {
        url += "&";
        return this;
    }

    /**
     * Swaps every {id} occurrence for the number; a URL without the placeholder is left unchanged.
     */
    public MsgCenterReqBuilder<Response> replaceId(int id) {
        if (url.contains("{id}")) {
            url = url.replace("{id}", String.valueOf(id));
        }
        return this;
    }

    public JsonRequest<Response> build() {
        // isValid returns true, so build never yields null.
        return !isValid() ? null : createRequest();
    }

    private boolean isValid() {
        return true;
    }

    private JsonRequest<Response> createRequest() {
        MsgCenterSuccessListener<Response> successListener = new MsgCenterSuccessListener<>(this);
        MsgCenterErrorListener errorListener = new MsgCenterErrorListener(this);
        MsgCenterRequest<Response> request = new MsgCenterRequest<Response>(this, responseClass,
                method, url, successListener, errorListener);
        return request;
    }


    public static BasicResponseListener getListener(MsgCenterReqBuilder builder) {
        return builder.listener;
    }

    /**
     * Returns the builder's own map, not a copy, so changes made through it alter the builder's
     * headers.
     */
    public static Map getHeaders(MsgCenterReqBuilder builder) {
        return builder.headers;
    }

    public static int getMethod(MsgCenterReqBuilder builder) {
        return builder.method;
    }

    public static Map getPostParams(MsgCenterReqBuilder builder) {
        return builder.postParams;
    }
}
