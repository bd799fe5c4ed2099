/*
 * Loads a bitmap by file name from a Pictures folder at the external storage root, and creates
 * that folder if it is missing. readImage catches and prints every exception, returning null when
 * the file can't be opened or decoded.
 */
package com.torronia.mobile.credit.manager.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;

public class ReadImageUtils {

	/**
	 * 读取存在本地的图片
	 * 
	 * @param imageName
	 * @return
	 */
	public static Bitmap readImage(String imageName) {
		Bitmap bitmap = null;
		try {
			File file = new File(getImageDirectory("Pictures"), imageName);
			FileInputStream fis = new FileInputStream(file);
			try {
				bitmap = BitmapFactory.decodeStream(fis);
			} finally {
				fis.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static File getImageDirectory(String fileName) {
		File file = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File rootFile = Environment.getExternalStorageDirectory();
			file = new File(rootFile, fileName);
			if (!file.exists()) {
				file.mkdirs();
			}
		}
		// Returns null when external storage is not mounted; readImage then passes a null parent,
		// and File resolves the image name on its own.
		return file;
	}

}
