/*
 * Refreshes the distance bubble and reposts itself every 17 ms, about 1000 / 60, until its
 * callbacks are removed from the handler.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.os.Handler

class ZoomingRunnable(private val fragment: MapFragment, val zoomingHandler: Handler): Runnable {
    val delayOf60Fps = 17L
    override fun run() {
        fragment.refreshDistanceBubble()
        zoomingHandler.postDelayed(this, delayOf60Fps)
    }
}
