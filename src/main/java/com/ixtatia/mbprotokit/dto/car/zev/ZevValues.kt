/*
 * Turns zev proto messages into plain classes: tariffs, state-of-charge points, charge program
 * parameters, break clock timers and power control. Most of these classes are built by a secondary
 * constructor that takes the generated message, and number codes become values of the ZevEnums
 * enums.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.dto.car.enumForId
import com.ixtatia.mbprotokit.generated.VehicleEvents

// The structured values of the zev attributes, read from their proto messages.

class TemperatureValueDisplayValuePair(val value: Double, val displayValue: String)

class ZevTariff(val rate: Rate, val time: Int) {
    /**
     * When enumForId yields null for the rate, it becomes Rate.UNRECOGNIZED, so rate is never
     * null.
     */
    constructor(tariff: VehicleEvents.Tariff) : this(enumForId<Rate>(tariff.rate) ?: Rate.UNRECOGNIZED, tariff.time)
}

class SocProfile(val time: Long?, val soc: Int?)

class VehicleChargingProgramParameter(
    val program: VehicleEvents.ChargeProgramParameters?,
    val maxSoc: Int?,
    val autoUnlock: Boolean?,
    val locationBasedCharging: Boolean?,
    val weeklyProfile: Boolean?,
    val clockTimer: Boolean?,
    val maxChargingCurrent: Int?,
    val ecoCharging: Boolean?
) {
    /**
     * Keeps the whole message in program as well as copying its fields.
     */
    constructor(program: VehicleEvents.ChargeProgramParameters) : this(
        program, program.maxSoc, program.autoUnlock, program.locationBasedCharging, program.weeklyProfile,
        program.clockTimer, program.maxChargingCurrent, program.ecoCharging
    )
}

class VehicleChargingBreakClockTimer(
    val activationState: ChargingBreakClockTimerActivationState?,
    val endTimeHour: Int,
    val endTimeMin: Int,
    val startTimeHour: Int,
    val startTimeMin: Int,
    val timerId: Int
) {
    /**
     * action passes through enumForId, so activationState may be null. endTimeMinute and
     * startTimeMinute land in the Min fields.
     */
    constructor(entry: VehicleEvents.ChargingBreakClockTimerEntry) : this(
        enumForId<ChargingBreakClockTimerActivationState>(entry.action), entry.endTimeHour, entry.endTimeMinute,
        entry.startTimeHour, entry.startTimeMinute, entry.timerId
    )
}

class ChargingPowerControl(
    val chargingStatus: ChargingStatusForPowerControl,
    val controlDuration: Int?,
    val controlInfo: Int?,
    val chargingPower: Int?,
    val serviceStatus: Int?,
    val serviceAvailable: Int?,
    val useCase: Int?
) {
    /**
     * chargingStatus is used as an index into the enum's declaration order, so 2 gives
     * NOT_CHARGING. Any index below 0 or above 4 gives NOT_DEFINED.
     */
    constructor(control: VehicleEvents.ChargingPowerControl) : this(
        ChargingStatusForPowerControl.values().getOrElse(control.chargingStatus) { ChargingStatusForPowerControl.NOT_DEFINED },
        control.controlDuration, control.controlInfo, control.chargingPower, control.serviceStatus,
        control.serviceAvailable, control.useCase
    )
}
