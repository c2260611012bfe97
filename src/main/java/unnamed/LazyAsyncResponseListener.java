/*
 * Records the outcome of one LazyAsyncActivity request in the activity's result cache, under the
 * cache key the activity derives from the request key, and forwards success or failure to the
 * activity.
 */
package unnamed;

import android.content.Context;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.ui.activity.BaseAsyncActivity;
import cn.dorvemex.android.shuati.ui.activity.LazyAsyncActivity;

import com.android.volley.VolleyError;

public class LazyAsyncResponseListener extends BasicResponseListener {
	final LazyAsyncActivity activity;
	final Object key;
	
	public LazyAsyncResponseListener(final LazyAsyncActivity activity, Context context, Object key) {
		super(context);
		this.activity = activity;
		this.key = key;
	}
	
	@Override
	protected void onSuccess(final Object responseObject) {
		// The cache key is rebuilt by onCreateKey on every reply, so onCreateKey must map the same
		// key to an equal object each time or put and remove miss the entry.
		Object cacheKey = activity.onCreateKey(key);
		LazyAsyncActivity.getResultCache(activity).put(cacheKey, responseObject);
		activity.onSuccess(false, responseObject);
	}

	@Override
	protected void onError(final VolleyError error) {
		Object cacheKey = activity.onCreateKey(key);
		// On error any entry for the key is removed, so the cache holds no result for a request
		// that failed.
		LazyAsyncActivity.getResultCache(activity).remove(cacheKey);
		activity.notifyState(BaseAsyncActivity.STATE_FAILED);
		activity.onError();
	}
}
