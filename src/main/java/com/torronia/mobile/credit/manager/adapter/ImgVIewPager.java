/*
 * A ViewPager subclass with only the two-argument constructor that layout inflation calls, so it
 * can be declared in XML.
 */
package com.torronia.mobile.credit.manager.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the photo preview dialog; its pages come from ImgPagerAdapter.
 */
public class ImgVIewPager extends ViewPager {

	public ImgVIewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
