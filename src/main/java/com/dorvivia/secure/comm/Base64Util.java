/*
 * Fixes the android.util.Base64 flags in one place, so every caller writes single-line text and
 * anything produced by encode reads back through decode unchanged.
 */
package com.dorvivia.secure.comm;

import android.util.Base64;

/**
 * Base64 without line breaks (keys, cipher text and uploaded signatures travel as single form
 * values). android.util.Base64 exists from API 8, so it serves minSdk 14 as well as the JVM side.
 */
public class Base64Util {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/** Accepts wrapped or unwrapped text; throws IllegalArgumentException on bad Base64. */
	public static byte[] decode(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}
}
