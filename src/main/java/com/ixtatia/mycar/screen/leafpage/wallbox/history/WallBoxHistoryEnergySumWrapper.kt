/*
 * Holds energy and duration totals that change in place: clear sets both to zero, and refresh
 * copies both from another instance, so any holder of this reference sees the new values.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

import java.io.Serializable

data class WallBoxHistoryEnergySumWrapper(var energySum: Double = 0.0,
                                          var durationSum: Float = 0f) : Serializable {

    fun clear() {
        energySum = 0.0
        durationSum = 0f
    }

    fun refresh(wallBoxHistoryEnergySumWrapper: WallBoxHistoryEnergySumWrapper) {
        energySum = wallBoxHistoryEnergySumWrapper.energySum
        durationSum = wallBoxHistoryEnergySumWrapper.durationSum
    }

}
