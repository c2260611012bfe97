/*
 * Process-wide holder of one Volley RequestQueue, backed by a 10 MB disk cache in the app cache
 * directory, and of an ImageLoader with an in-memory BitmapLruCache. getInstance builds it on
 * first use from the application context. loadImage passes requests to the ImageLoader, which
 * reports the bitmap to the given listener and returns the request's container.
 */
package com.dralatro.lml;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class RequestManager {

	private static RequestManager instance;
	private Context context;
	private RequestQueue mRequestQueue;
	private DiskBasedCache mDiskCache;
	private ImageLoader mImageLoader;
	private static final String TAG = "RequestManager";
	
	
	/**
	 * Only the first call uses its context; later calls return the existing instance.
	 */
	public static RequestManager getInstance(Context context){
		if( instance == null ){
			instance = new RequestManager(context.getApplicationContext());
		}
		
		return instance;
	}
	
	private RequestManager(Context context){
		this.context = context.getApplicationContext();		
		
		// 设置Http Cache
        mRequestQueue = new RequestQueue(new DiskBasedCache(this.context.getCacheDir(), 10 * 1024 * 1024),
                                new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
        
        // The memory class is in megabytes; for 96 the size is 1024 * 1024 * 96 / 6 = 16777216.
        int memClass = ((ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // Use 1/6th of the available memory for this memory cache.
        int cacheSize = 1024 * 1024 * memClass / 6;
            
        mImageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(cacheSize));
	}
	
	
	public ImageContainer loadImage(String url, ImageListener listener) {
		// Volley's ImageLoader treats 0 for both limits as no resizing.
		return loadImage(url, listener, 0, 0);
	}

	public ImageContainer loadImage(String url,
			                        ImageListener listener, 
			                        int maxWidth, 
			                        int maxHeight) {
		// Builds the loader with a third of the memory class when the constructor has not set it.
		if (mImageLoader == null) {
			int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
					.getMemoryClass();
			int cacheSize = 1024 * 1024 * memClass / 3;
			mImageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(cacheSize));
		}
		return mImageLoader.get(url, listener, maxWidth, maxHeight);
	}
}
