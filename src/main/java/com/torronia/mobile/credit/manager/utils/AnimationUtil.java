/*
 * Wraps ObjectAnimator for a vertical slide of fixed length. DURATION is in milliseconds, so every
 * slide takes half a second.
 */
package com.torronia.mobile.credit.manager.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * View animations.
 */
public class AnimationUtil {

	private static final long DURATION = 500;

	/**
	 * Slides v vertically from fromY to toY pixels off its laid-out place and leaves it there;
	 * touches follow the view.
	 */
	public static void setUpAnimation(View v, float fromY, float toY) {
		ObjectAnimator.ofFloat(v, "translationY", fromY, toY).setDuration(DURATION).start();
	}
}
