/*
 * Holds a touch helper for nested scrolling, which it installs on each view through an
 * OnTouchListener.
 */
package com.torronia.mobile.credit.manager.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * View helpers.
 */
public class ViewUtils {

	/**
	 * Lets each view (e.g. a multi-line EditText inside a ScrollView) keep the touch: while a
	 * finger is on it, its parents are asked not to intercept, so the view scrolls its own
	 * content instead of the page. The views still handle the touch as usual.
	 */
	public static void disallowInterceptTouchEvent(View... views) {
		for (View view : views) {
			// This replaces any touch listener the view already had.
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getActionMasked();
					// Every event except UP and CANCEL asks the parents to hold off, so the hold
					// ends when the finger lifts or the gesture is cancelled. Returning false
					// keeps the view's own handling.
					v.getParent().requestDisallowInterceptTouchEvent(
							action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
					return false;
				}
			});
		}
	}
}
