/*
 * Image loader whose network requests carry the session headers of NetRequest.putSessionHeaders.
 * Caching by cacheKey, merging of duplicate loads and delivery to listeners stay with the base
 * ImageLoader; only the building of the request is replaced.
 */
package cn.dorvemex.android.shuati.api;

import android.graphics.Bitmap;
import android.widget.ImageView.ScaleType;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * ImageLoader whose image requests carry the session headers (uid, token with sign, Cookie), for
 * images that the server gives only to a signed-in user. ImageListener and ImageContainer are
 * ImageLoader's.
 */
public class TokenImageLoader extends ImageLoader {

    public TokenImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }

    @Override
    protected Request<Bitmap> makeImageRequest(String requestUrl, int maxWidth, int maxHeight, ScaleType scaleType, final String cacheKey) {
        // Both callbacks hand back cacheKey, so the base loader can store the bitmap under that
        // key and answer every container waiting on it. Decoding uses RGB_565, two bytes per pixel
        // with no alpha, so a 1000x1000 image needs about 2 MB.
        return new ImageRequest(requestUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                onGetImageSuccess(cacheKey, response);
            }
        }, maxWidth, maxHeight, scaleType, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onGetImageError(cacheKey, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // A fresh map on each call, so every header request gets a new timestamp and sign.
                Map<String, String> headers = new HashMap<String, String>();
                NetRequest.putSessionHeaders(headers);
                return headers;
            }
        };
    }
}
