package cn.dorvemex.android.shuati.ui.activity;

import cn.dorvemex.android.shuati.api.BasicResponseListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.LazyAsyncResponseListener;

/**
 * 按需加载: each key is requested once; its result is kept and shown again from the cache when
 * the key comes back.
 */
public abstract class LazyAsyncActivity extends BaseAsyncActivity {

    private final Map<Object, Object> resultCache = new HashMap<Object, Object>();
    private Object lastKey;

    public static Map<Object, Object> getResultCache(LazyAsyncActivity activity) {
        return activity.resultCache;
    }

    /**
     * The cache is keyed by onCreateKey(key), but onRequest and retry get the raw key.
     */
    public void lazyLoad(Object key) {
        lastKey = key;
        Object cached = resultCache.get(onCreateKey(key));
        // A key whose cached value is null is requested again each time.
        if (cached != null) {
            onSuccess(true, cached);
        } else {
            notifyState(STATE_LOADING);
            onRequest(key, new LazyAsyncResponseListener(this, this, key));
        }
    }

    @Override
    public void retry() {
        lazyLoad(lastKey);
    }

    /**
     * Override to let several keys share one cache entry.
     */
    public Object onCreateKey(Object key) {
        return key;
    }

    protected abstract void onRequest(Object key, BasicResponseListener listener);

    /**
     * fromCache is false when the result has just come from the network.
     */
    public abstract void onSuccess(boolean fromCache, Object result);

    public void onError() {
    }
}
