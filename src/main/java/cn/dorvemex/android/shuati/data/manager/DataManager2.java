/*
 * Concrete data manager kept as one shared instance. It wires in EventBusNotifier,
 * LruMemoryCache.create(20) and a NetworkCachedLoader that is handed that cache, and it keeps
 * cached data when destroyed.
 */
package cn.dorvemex.android.shuati.data.manager;

import android.content.Context;

import cn.dorvemex.android.shuati.data.manager.cache.ICache;
import cn.dorvemex.android.shuati.data.manager.cache.LruMemoryCache;
import cn.dorvemex.android.shuati.data.manager.loader.ILoader;
import cn.dorvemex.android.shuati.data.manager.loader.LoaderListener;
import cn.dorvemex.android.shuati.data.manager.loader.NetworkCachedLoader;
import cn.dorvemex.android.shuati.data.manager.notifier.EventBusNotifier;
import cn.dorvemex.android.shuati.data.manager.notifier.Notifier;

public class DataManager2 extends AbsDataManager {

	private static DataManager2 instance;

	/**
	 * Created lazily without locking. The first caller's context builds the instance, and later
	 * context arguments are ignored.
	 */
	public static DataManager2 getInstance(Context context) {
		if (instance == null) {
			instance = new DataManager2(context);
		}
		return instance;
	}

	private DataManager2(Context context) {
		super(context);
	}

	@Override
	Notifier createNotifier() {
		return new EventBusNotifier();
	}

	@Override
	ICache createCache() {
		return LruMemoryCache.create(20);
	}

	@Override
	ILoader createLoader(Context context, ICache cache, LoaderListener loaderListener) {
		return new NetworkCachedLoader(context, cache, loaderListener);
	}

	@Override
	boolean shouldClearCacheOnDestroy() {
		return false;
	}

}
