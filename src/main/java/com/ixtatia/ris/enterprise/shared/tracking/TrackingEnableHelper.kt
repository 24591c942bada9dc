/*
 * Turns analytics on or off for a given provider based on the current user's country. It fetches
 * the user asynchronously; if the country code equals the blocked code it calls disableTracking,
 * otherwise enableTracking.
 */
package com.ixtatia.ris.enterprise.shared.tracking

import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbloggerkit.MBLoggerKit

object TrackingEnableHelper {

    private const val NOT_ALLOWED_COUNTRY_CODE_RU = "RU"

    fun enableTrackingIfAllowed(baseTrackingProvider: BaseTrackingProvider?) {
        // A null provider returns before any fetch. If the fetch fails, neither method is called,
        // so the provider keeps its previous state.
        baseTrackingProvider ?: return

        UserTask().fetchUser()
            .onComplete { user ->
                when (user.user.countryCode) {
                    NOT_ALLOWED_COUNTRY_CODE_RU -> {
                        baseTrackingProvider.disableTracking()
                        MBLoggerKit.d("Tracking disabled we are on region $NOT_ALLOWED_COUNTRY_CODE_RU")
                    }
                    else -> {
                        baseTrackingProvider.enableTracking()
                        MBLoggerKit.d("Tracking enabled")
                    }
                }
            }
            .onFailure { _ ->
                MBLoggerKit.d("Tracking disabled user loading error")
            }

    }
}
