/*
 * Picks a marker detail level from fixed distance thresholds.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

class ChargingZoomLevelCalculatorImpl: ChargingZoomLevelCalculator {
    override fun fromDistance(distance: Int): ChargingZoomLevel {
        return when {
            // The two ranges overlap at 500, and when takes the first match, so 500 yields
            // ICON_AND_DETAILS and negative values yield DOT_ONLY.
            distance in 0..500 -> ChargingZoomLevel.ICON_AND_DETAILS
            distance in 500..2000 -> ChargingZoomLevel.DOT_AND_DETAILS
            else -> ChargingZoomLevel.DOT_ONLY
        }
    }
}
