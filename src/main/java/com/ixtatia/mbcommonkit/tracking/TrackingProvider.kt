package com.ixtatia.mbcommonkit.tracking

/**
 * Receives the events given to [MBTrackingService] once registered there.
 */
interface TrackingProvider {
    fun report(event: TrackingEvent)
}
