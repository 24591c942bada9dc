package com.ixtatia.mbcarkit.business.model.vehicle

// The structured values of the vehicle's charging and departure attributes.

data class ZevTariff(val rate: Rate, val time: Int?)

data class SocProfile(val time: Long?, val soc: Int?)

data class VehicleChargingProgramParameter(
    val program: ChargingProgram,
    val maxSoc: Int?,
    val autoUnlock: Boolean?,
    val locationBasedCharging: Boolean?,
    val weeklyProfile: Boolean?,
    val clockTimer: Boolean?,
    val maxChargingCurrent: Int?,
    val ecoCharging: Boolean?
)

data class ChargingBreakClockTimer(
    val activationState: ChargingBreakClockTimerActivationState,
    val endTimeHour: Int,
    val endTimeMin: Int,
    val startTimeHour: Int,
    val startTimeMin: Int,
    val timerId: Int
)

data class VehicleChargingPowerControl(
    val chargingStatus: ChargingStatusForPowerControl,
    val controlDuration: Int?,
    val controlInfo: Int?,
    val chargingPower: Int?,
    val serviceStatus: Int?,
    val serviceAvailable: Int?,
    val useCase: Int?
)

/** A departure time that the head unit keeps: the day and the minutes since midnight. */
data class DayTime(val day: Day, val time: Int)

data class SpeedAlertConfiguration(
    val endTimestampInSeconds: Long?,
    val thresholdInKilometersPerHour: Int?,
    val thresholdDisplayValue: String
)
