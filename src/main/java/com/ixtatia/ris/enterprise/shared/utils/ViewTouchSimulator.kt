/*
 * Feeds a synthetic down-then-up touch pair at one point straight into the view's own
 * onTouchEvent, bypassing touch dispatch and listeners; both events carry the same times.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

fun View.simulateSingleTap(x: Float, y: Float) {
    val downTime = SystemClock.uptimeMillis()
    val eventTime = SystemClock.uptimeMillis() + 100

    val motionEventDown = MotionEvent.obtain(
        downTime,
        eventTime,
        MotionEvent.ACTION_DOWN,
        x,
        y,
        0
    )

    val motionEventUp = MotionEvent.obtain(
        downTime,
        eventTime,
        MotionEvent.ACTION_UP,
        x,
        y,
        0
    )

    this.onTouchEvent(motionEventDown)
    this.onTouchEvent(motionEventUp)
}
