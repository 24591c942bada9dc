package com.ixtatia.ris.enterprise.mymap.utils

import android.view.MotionEvent

/**
 * Tracks a smoothed vertical velocity from successive touch events.
 */
class CustomVelocityTracker {
    private var startTime = 0L
    private var startY = 0f
    private var currentY = 0f

    fun start(event: MotionEvent) {
        startY = event.rawY
        startTime = System.currentTimeMillis()
    }

    fun update(event: MotionEvent) {
        // Averages the previous value with the latest px per ms; e.g. previous 0, moved 100 px in
        // 50 ms gives (0 + 2) / 2 = 1.
        currentY = (currentY + (event.rawY - startY) /
                (System.currentTimeMillis() - startTime)) / 2f
        start(event) // reset start values
        // Events within the same millisecond give NaN (no movement) or infinity (movement),
        // which would carry into every later average.
        if (!currentY.isFinite()) currentY = 0f
    }

    /** Pixels per millisecond, downwards positive. */
    val velocityY: Float
        get() = currentY

}
