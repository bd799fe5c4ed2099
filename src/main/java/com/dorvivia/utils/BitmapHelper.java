/*
 * Turns bitmaps into encoded bytes for sending (JPEG for photos, PNG for signatures), frees
 * bitmaps without failing on repeat calls, and grabs a video frame as a bitmap.
 */
package com.dorvivia.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class BitmapHelper {

	/** The bitmap as JPEG bytes, for photo uploads. */
	public static InputStream bitmap2InputStream(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// JPEG has no alpha channel, so transparency is lost even at quality 100.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		// toByteArray copies the buffer, so the whole encoded image sits in memory behind the
		// returned stream.
		return new ByteArrayInputStream(out.toByteArray());
	}

	public static void release(Bitmap bitmap) {
		// Skips null and already-recycled bitmaps, so a second call on the same bitmap does
		// nothing.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/** The bitmap as PNG bytes (signatures keep their sharp strokes). */
	public static byte[] convertBitmap2Bytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument has no effect here.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** A frame of the video at path, or null if none can be read. */
	public static Bitmap getVideoThumbnail(String path) {
		return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
	}
}
