/*
 * Converts a nullable list of charging break clock timers into business timers, one per entry and
 * in the same order. A null list yields null, and an empty list yields an empty one.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbcarkit.business.model.vehicle.ChargingBreakClockTimer
import com.ixtatia.mbprotokit.dto.car.zev.VehicleChargingBreakClockTimer

internal object ChargingBreakClockTimerListMapper : Function1<List<VehicleChargingBreakClockTimer>?, List<ChargingBreakClockTimer>?> {
    /**
     * The activation state goes through the map overload that matches its type, while times and
     * timer id copy across; the constructor takes end time before start time.
     */
    override fun invoke(timers: List<VehicleChargingBreakClockTimer>?): List<ChargingBreakClockTimer>? = 
    timers?.map{ ChargingBreakClockTimer(map(it.activationState), it.endTimeHour, it.endTimeMin, it.startTimeHour, it.startTimeMin, it.timerId) }
}
