/*
 * A Volley request that decodes the JSON response body into an instance of the given model class
 * with Gson. Turning the response into text and the base headers come from GzipRequest. This class
 * adds the version, package and device brand headers, and turns decoding failures into Volley
 * errors.
 */
package cn.dorvemex.android.shuati.api;

import android.os.Build;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class JsonRequest<T> extends GzipRequest<T> {

    private Class<T> modelClass;

    public JsonRequest(Class<T> clazz, int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.modelClass = clazz;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headerParams = super.getHeaders();
        headerParams.put("version", String.valueOf(55));
        headerParams.put("package", "cn.dorvemex.android.shuati");
        headerParams.put("machine", Build.BRAND);
        return headerParams;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String parsedString;
        try {
            parsedString = getResponseString(response);
            System.out.print(parsedString);
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset fails the request with a VolleyError that wraps the
            // exception.
            return Response.error(new VolleyError(e));
        }
        Gson gson = new GsonBuilder()
                .create();
        try {
            // The null cache entry means Volley stores nothing from this response in its cache.
            return Response.success(gson.fromJson(parsedString, modelClass), null);
        } catch (JsonSyntaxException e) {
            // Malformed JSON gives an error that carries the raw network response, so listeners
            // can still read its status code.
            return Response.error(new VolleyError(response));
        }
    }
}
