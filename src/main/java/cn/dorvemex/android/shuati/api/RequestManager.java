package cn.dorvemex.android.shuati.api;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.dralatro.lml.LmlView;
import com.android.volley.toolbox.Volley;
import com.dralatro.lml.BitmapLruCache;

import java.util.Map;

/**
 * Process-wide singleton holding the Volley request queue, an image loader and a TokenImageLoader
 * that share one memory cache. It keeps only the application context.
 */
public class RequestManager {

    private static RequestManager instance;

    public RequestQueue mRequestQueue;
    private BitmapLruCache mBitmapCache;
    private ImageLoader mImageLoader;
    private TokenImageLoader mTokenImageLoader;

    public static RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context.getApplicationContext());
        }
        return instance;
    }

    private RequestManager(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
        int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // Use 1/6th of the available memory for this memory cache.
        mBitmapCache = new BitmapLruCache(1024 * 1024 * memClass / 6);
        mImageLoader = new ImageLoader(mRequestQueue, mBitmapCache);
        // Both loaders share one cache, so getMemoryBitmap finds bitmaps loaded by either one.
        mTokenImageLoader = new TokenImageLoader(mRequestQueue, mBitmapCache);
        // LmlView loads through the plain loader, so its image requests carry no session headers.
        LmlView.setImageLoader(mImageLoader);
    }

    public void addRequest(Request request, Object tag) {
        // A null tag keeps any tag that was set on the request before.
        if (tag != null) {
            request.setTag(tag);
        }
        mRequestQueue.add(request);
    }

    public void cancelAll(Object tag) {
        mRequestQueue.cancelAll(tag);
    }

    public ImageLoader.ImageContainer loadImage(String url, ImageLoader.ImageListener listener, int maxWidth, int maxHeight) {
        return mImageLoader.get(url, listener, maxWidth, maxHeight);
    }

    public TokenImageLoader.ImageContainer loadCookieImage(String url, TokenImageLoader.ImageListener listener) {
        // In Volley, 0 for width and height means no size limit.
        return loadCookieImage(url, listener, 0, 0);
    }

    public TokenImageLoader.ImageContainer loadCookieImage(String url, TokenImageLoader.ImageListener listener, int maxWidth, int maxHeight) {
        return mTokenImageLoader.get(url, listener, maxWidth, maxHeight);
    }

    /**
     * A bitmap of this url already in memory, at whatever size it was loaded, or null. Cache keys
     * are "#W<width>#H<height>#S<scale type>" followed by the url.
     */
    public Bitmap getMemoryBitmap(String url) {
        // If several sizes of the url are cached, whichever the snapshot lists first is returned.
        for (Map.Entry<String, Bitmap> entry : mBitmapCache.snapshot().entrySet()) {
            String key = entry.getKey();
            // The +3 skips "#S" and a one-character scale type: "#W0#H0#S3" followed by the url
            // leaves only the url.
            if (key.substring(key.indexOf("#S") + 3).equals(url)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Shows the default drawable until the image arrives and the error drawable on failure.
     */
    public TokenImageLoader.ImageListener getCookieImageListener(final ImageView view, final Drawable defaultImage, final Drawable errorImage) {
        return new TokenImageLoader.ImageListener() {
            @Override
            public void onResponse(TokenImageLoader.ImageContainer response, boolean isImmediate) {
                // When the image is not cached, Volley first calls this at once with a null
                // bitmap, which is when the default drawable shows.
                if (response.getBitmap() != null) {
                    view.setImageBitmap(response.getBitmap());
                } else if (defaultImage != null) {
                    view.setImageDrawable(defaultImage);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A null errorImage leaves whatever the view already shows.
                if (errorImage != null) {
                    view.setImageDrawable(errorImage);
                }
            }
        };
    }
}
