package com.ixtatia.ris.enterprise.shared.tracking

import com.ixtatia.mbcommonkit.tracking.TrackingEvent
import com.ixtatia.mbcommonkit.tracking.TrackingProvider

/**
 * Base class for tracking providers; skips screen tracking events when screen tracking is disabled.
 */
abstract class BaseTrackingProvider: TrackingProvider {

    /**
     * Screen tracking events are dropped while screenTrackingEnabled returns false; every other
     * event reaches reportTracking.
     */
    override fun report(event: TrackingEvent) {
        if (!screenTrackingEnabled() && event is MyStarEvent.ScreenTracking) {
            return
        }

        reportTracking(event)
    }

    /**
     * Receives only events that passed the screen tracking filter in report.
     */
    abstract fun reportTracking(event: TrackingEvent)

    open fun enableTracking() {}

    open fun disableTracking() {}

    open fun screenTrackingEnabled(): Boolean = true

}
