package com.ixtatia.mycar.tracking

import android.content.Context
import com.ixtatia.mbcommonkit.tracking.TrackingEvent
import com.ixtatia.mbcommonkit.tracking.TrackingProvider
import com.ixtatia.mbloggerkit.MBLoggerKit

/**
 * The app's tracking provider. No analytics service is reached: each event is written to the log.
 */
class KrTrackingProvider(private val context: Context) : TrackingProvider {

    override fun report(event: TrackingEvent) {
        val kind = if (event.isAction) "action" else "state"
        MBLoggerKit.d("${context.packageName} $kind ${event.tag}: ${event.values}", TAG)
    }

    private companion object {
        const val TAG = "KrTracking"
    }
}
