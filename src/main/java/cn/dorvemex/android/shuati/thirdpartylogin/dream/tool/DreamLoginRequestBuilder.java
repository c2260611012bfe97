/*
 * Builds a GET request to the account service whose reply is parsed into DreamLoginResp. Callers
 * append key=value pairs and & separators in order, then call build. build joins the url, a
 * question mark and the parameter string. A successful response is forwarded to the caller's
 * BasicResponseListener.
 */
package cn.dorvemex.android.shuati.thirdpartylogin.dream.tool;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.data.DreamLoginResp;

import com.android.volley.Request;
import com.android.volley.Response;

import unnamed.DreamLoginErrorListener;
import unnamed.DreamLoginRequest;

public class DreamLoginRequestBuilder {
    Response.Listener<DreamLoginResp> responseListener = new Response.Listener<DreamLoginResp>() {
        @Override
        public void onResponse(DreamLoginResp response) {
            // The listener is read when the response arrives, and null is passed as the second
            // argument.
            getListener(DreamLoginRequestBuilder.this).onResponse(response, null);
        }
    };

    Response.ErrorListener errorListener = new DreamLoginErrorListener(this);

    private BasicResponseListener<DreamLoginResp> listener;
    private String url;
    private String params;

    public static BasicResponseListener getListener(DreamLoginRequestBuilder builder) {
        return builder.listener;
    }

    public DreamLoginRequestBuilder(BasicResponseListener<DreamLoginResp> listener, String url) {
        this.listener = listener;
        this.url = url;
        this.params = "";
    }

    public DreamLoginRequestBuilder putParams(String key, String value) {
        // Values are appended unencoded and no separator is added, so putAnd must come between
        // pairs. For example, putParams("a","1").putAnd().putParams("b","2") gives a=1&b=2.
        this.params += key + "=" + value;
        return this;
    }

    public DreamLoginRequestBuilder putAnd() {
        this.params += "&";
        return this;
    }

    public Request<DreamLoginResp> build() {
        // With no parameters the URL ends in a bare question mark.
        return new DreamLoginRequest(this, DreamLoginResp.class, Request.Method.GET, this.url + "?" + this.params, responseListener, errorListener);
    }

    public String createDefaultSign(){
        String pkgmd5= LibUtils.stringToMD5("cn.dorvemex.android.shuati");
        String date=LibUtils.getDate();
        // Same scheme as BaseReqBean.createDefaultSign with the package fixed here: the date
        // followed by the MD5 of the package MD5 joined with that date.
        return date+LibUtils.stringToMD5(pkgmd5+date);
    }
}
