/*
 * Adapts Android's LruCache to Volley's ImageCache interface, with bitmaps keyed by URL.
 */
package com.torronia.mobile.credit.manager.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * In-memory bitmap cache for Volley's ImageLoader, holding at most an eighth of the heap
 * (counted in KiB); the least recently used bitmaps go first.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageCache {

	public BitmapLruCache() {
		// maxMemory is in bytes, so the limit is in KiB. For example, a 256 MiB heap gives
		// 268435456 / 1024 / 8 = 32768 KiB.
		super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// This must use the same unit as the constructor's limit. A bitmap under 1 KiB counts as
		// 0.
		return value.getByteCount() / 1024;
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
