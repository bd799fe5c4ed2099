/*
 * Decodes a local image file into a full-size bitmap on the calling thread, and only calls the
 * decoder when the path names a regular file.
 */
package com.dorvivia.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class AsyncImageLoader {

	public AsyncImageLoader(Context context) {
	}

	/** The decoded image at path, or null if the file is missing or not an image. */
	public Bitmap getBitmapFromFile(String path) {
		return new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
	}
}
