/*
 * Holds what the next-service section shows: a state, a day or distance figure with its unit, and
 * a warning flag, with defaults describing an unknown state.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleservice

import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit

class NextServiceConfig(
    val state: State = State.UNKNOWN,
    val daysValue: Int =0,
    val distanceValue: Int =0,
    val distanceUnit: DistanceUnit = DistanceUnit.UNSPECIFIED_DISTANCE_UNIT,
    val isWarning: Boolean = false
) {
    enum class State {
        OK_DAYS,
        OK_DISTANCE,
        OVERDUE,
        UNKNOWN
    }
}
