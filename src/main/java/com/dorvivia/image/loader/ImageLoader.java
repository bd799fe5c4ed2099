/*
 * Produces a bitmap that fits a requested box in two decoder passes, first dimensions only and
 * then pixels at a power-of-two sample size, followed by an exact scale.
 */
package com.dorvivia.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageLoader {

	/**
	 * The image at path, decoded with the largest power-of-two inSampleSize that keeps it at least
	 * reqWidth x reqHeight, then scaled down (aspect kept) to fit inside that box; null if it can't
	 * be decoded.
	 */
	public static Bitmap GetCompressImage(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles sample while the halved size still covers the box: a 4000x3000 file with a
		// 1000x1000 box stops at 2, since 4000/4 is 1000 but 3000/4 is 750.
		while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		// Continuing that example, the 2000x1500 decode gives min(0.5, 0.667) = 0.5, so the result
		// is 1000x750.
		float scale = Math.min((float) reqWidth / bitmap.getWidth(), (float) reqHeight / bitmap.getHeight());
		if (scale >= 1) {
			return bitmap;
		}
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
		// createScaledBitmap can return its input when the size is unchanged, and recycling that
		// would destroy the result.
		if (scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}
}
