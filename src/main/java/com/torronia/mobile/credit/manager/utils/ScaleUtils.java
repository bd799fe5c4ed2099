/*
 * Caches screen width, height and density from the application's display metrics when the class
 * first loads. It converts dip to pixels by multiplying by density and truncating; for example,
 * density 2.75 turns 10 dip into 27 px. The static block calls init, so MainApp.getInstance() must
 * already return the application at that point.
 */
package com.torronia.mobile.credit.manager.utils;

import android.util.DisplayMetrics;

import com.torronia.mobile.credit.manager.app.MainApp;

/**
 * 手机尺寸转换工具
 */
public class ScaleUtils {

	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static float DENSITY;

	public static final int XXDPI_SCREEN = 1080;
	public static final int XDPI_SCREEN = 720;
	public static final int HDPI_SCREEN = 540;

	static {
		init();
	}

	/**
	 * 初始化
	 */
	public static void init() {
		DisplayMetrics dMetrics = MainApp.getInstance().getResources().getDisplayMetrics();
		SCREEN_WIDTH = dMetrics.widthPixels;
		SCREEN_HEIGHT = dMetrics.heightPixels;
		DENSITY = dMetrics.density;
	}

	/**
	 * 转换单位，dip ---> pix
	 * 
	 * @param dimen
	 * @return
	 */
	public static int toDip(int dimen) {
		return (int) (dimen * DENSITY);
	}

	/**
	 * 转换单位，dip ---> pix
	 * 
	 * @param dimen
	 * @return
	 */
	public static int toDip(float dimen) {
		return (int) (dimen * DENSITY);
	}

	/**
	 * 转换单位，dip ---> pix
	 * 
	 * @param dimen
	 * @return
	 */
	public static int toDip(double dimen) {
		return (int) (dimen * DENSITY);
	}

	/**
	 * True only for widths of exactly 540, 720 or 1080 pixels.
	 */
	public static boolean isStandardScreen(int pixel) {
		return pixel == HDPI_SCREEN || pixel == XDPI_SCREEN
				|| pixel == XXDPI_SCREEN;
	}
}
