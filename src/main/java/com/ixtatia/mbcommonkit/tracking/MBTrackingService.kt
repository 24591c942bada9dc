package com.ixtatia.mbcommonkit.tracking

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each tracked event to every registered [TrackingProvider]; with none registered, events
 * are dropped.
 */
object MBTrackingService {

    private val providers = CopyOnWriteArrayList<TrackingProvider>()

    fun registerProvider(provider: TrackingProvider) {
        providers.addIfAbsent(provider)
    }

    fun trackEvent(event: TrackingEvent) {
        providers.forEach { it.report(event) }
    }
}
