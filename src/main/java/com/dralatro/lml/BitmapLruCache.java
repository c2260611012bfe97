package com.dralatro.lml;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Memory cache of decoded images for Volley's ImageLoader; the size is counted in bytes.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageCache {

	/**
	 * maxSize is in bytes, because sizeOf counts each bitmap's bytes.
	 */
	public BitmapLruCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// Row bytes times height. For example, a 100 x 50 ARGB_8888 bitmap costs 400 * 50 = 20000.
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
