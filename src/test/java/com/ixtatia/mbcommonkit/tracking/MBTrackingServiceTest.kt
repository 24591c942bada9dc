/*
 * Checks that MBTrackingService passes a tracked event, unchanged and exactly once, to a provider
 * registered beforehand.
 */
package com.ixtatia.mbcommonkit.tracking

import org.junit.Assert.assertEquals
import org.junit.Test

class MBTrackingServiceTest {

    /**
     * A singleton event, so the assertion compares the same instance that was tracked.
     */
    private object LeafPageOpened : TrackingEvent(mapOf("from" to "home"), "leaf_page_opened", false)

    @Test
    fun `tracked event reaches the registered provider`() {
        val reported = mutableListOf<TrackingEvent>()
        MBTrackingService.registerProvider(object : TrackingProvider {
            override fun report(event: TrackingEvent) {
                reported.add(event)
            }
        })

        MBTrackingService.trackEvent(LeafPageOpened)

        assertEquals(listOf<TrackingEvent>(LeafPageOpened), reported)
    }
}
