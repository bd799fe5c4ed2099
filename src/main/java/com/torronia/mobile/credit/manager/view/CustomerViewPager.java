/*
 * Extends the support ViewPager with a single flag that turns off paging by touch.
 */
package com.torronia.mobile.credit.manager.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager of the main screen. With setNoScroll(true) the pages cannot be swiped; only
 * setCurrentItem changes them, and touches go to the page's own views.
 */
public class CustomerViewPager extends ViewPager {

	/**
	 * The flag is false by default, so the pager swipes normally until setNoScroll(true) is
	 * called.
	 */
	private boolean mNoScroll;

	public CustomerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNoScroll(boolean noScroll) {
		this.mNoScroll = noScroll;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While locked, returning false means the pager never takes a drag from its children.
		// onTouchEvent returning false likewise stops it from consuming swipes that reach it
		// directly.
		return !mNoScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !mNoScroll && super.onTouchEvent(ev);
	}
}
