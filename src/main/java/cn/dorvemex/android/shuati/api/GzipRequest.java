/*
 * Base Volley request whose text-body subclasses, which implement parseNetworkResponse, get the
 * decoded reply from getResponseString. It asks the server for gzip. It gunzips the body only when
 * the reply's Content-Encoding is gzip, then decodes the bytes with the reply's charset, or UTF-8
 * when none is given. A parsed value goes to the listener given at construction.
 */
package cn.dorvemex.android.shuati.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Base request that asks for gzip and decodes the body with the charset of the response.
 */
public abstract class GzipRequest<T> extends Request<T> {

    private final Response.Listener<T> mListener;

    public GzipRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    /**
     * A new map on each call, so subclasses may add to it.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept-Encoding", "gzip");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // Null means Volley's default getBody sends no form body; subclasses that post form fields
        // override this.
        return null;
    }

    /**
     * The timeout is in seconds.
     */
    public void setTimeout(int timeout) {
        // Seconds become milliseconds, with Volley's default retry count and backoff multiplier;
        // for example, 15 gives an initial timeout of 15000 ms.
        setRetryPolicy(new DefaultRetryPolicy(timeout * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    protected String getResponseString(NetworkResponse response) throws UnsupportedEncodingException {
        byte[] data = response.data;
        // Only the value gzip, in any letter case, triggers decompression; any other or missing
        // encoding leaves the bytes as received.
        if ("gzip".equalsIgnoreCase(response.headers.get("Content-Encoding"))) {
            try {
                GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
                data = out.toByteArray();
            } catch (IOException e) {
                // A corrupt gzip stream is rethrown as UnsupportedEncodingException, so callers
                // see a single exception type for both failures.
                throw new UnsupportedEncodingException(e.getMessage());
            }
        }
        // parseCharset takes the charset parameter of Content-Type; for example, "text/plain;
        // charset=gbk" decodes as GBK.
        return new String(data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }
}
