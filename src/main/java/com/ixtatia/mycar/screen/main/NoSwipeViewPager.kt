/*
 * A ViewPager that ignores all touch input, so users cannot swipe between pages.
 */
package com.ixtatia.mycar.screen.main

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoSwipeViewPager : ViewPager {
	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

	/**
	 * Returning false here and in onTouchEvent passes touches on to child views, and swipes never
	 * move pages.
	 */
	override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
		return false
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		return false
	}
}
