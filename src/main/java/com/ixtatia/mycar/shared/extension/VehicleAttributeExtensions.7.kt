package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.BatteryState
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState
import com.ixtatia.mbcarkit.business.model.vehicle.LastParkEventState
import com.ixtatia.mbcarkit.business.model.vehicle.SpeedAlertConfiguration
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleChargingProgramParameter
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmState
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertState
import com.ixtatia.mycar.screen.leafpage.vehicleservice.NextServiceConfig
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlin.math.abs

// Classifies an attribute as valid (without or with unit), as having no value or as invalid.
private inline fun <T, reified U : Any> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T, U> {
    return if (isValid()) {
        when {
            // U is reified so the unit type can be checked at runtime; attributes typed with
            // NoUnit become ValidNoUnit without needing a unit object.
            value != null && U::class == NoUnit::class -> VehicleProperty.ValidNoUnit(value!!)
            // A valid status whose value is null, or whose unit is missing, is reported as
            // Invalid, not NoValue.
            value != null && unit != null -> VehicleProperty.ValidWithUnit(value!!, unit!!)
            else -> VehicleProperty.Invalid()
        }
    } else if (isNoValue()) {
        VehicleProperty.NoValue()
    } else {
        VehicleProperty.Invalid()
    }
}

fun Zev.mapToChargingPrograms(): List<VehicleChargingProgramParameter>? = chargingPrograms
    .toVehicleProperty()
    .let { if (it is VehicleProperty.ValidNoUnit) it.value else null }

internal fun Zev.isInstantProgramActivated() = ChargingProgram.INSTANT == this.mapToSelectedChargingProgram()

fun VehicleStatus.getLatestChargingProgramUpdateTime() = TimeUtils.LatestUpdate.from(
    zev.selectedChargeProgram.lastChanged?.time,
    zev.chargingPrograms.lastChanged?.time
)

fun VehicleData.mapNextServiceToConfig(
    vehicleInfoChecker: VehicleInfoChecker
): NextServiceConfig {
    val nextServiceIntervalDays = serviceIntervalDays.toVehicleProperty()
    val nextServiceDistanceKm = serviceIntervalDistance.toVehicleProperty()

    // remaining distance at or below which the service warning is shown
    val warningTime = if (
        vehicleInfoChecker.isVehicleOfClass("447")
        || vehicleInfoChecker.isVehicleOfClass("448")
    ) {
        2000
    } else {
        1000
    }
    // Days take precedence: when a valid day count exists, the distance is ignored even if it is
    // valid.
    val daysRemaining = if (nextServiceIntervalDays is VehicleProperty.ValidNoUnit) {
        nextServiceIntervalDays.value
    } else {
        null
    }
    val distanceInKm = if (nextServiceDistanceKm is VehicleProperty.ValidWithUnit) {
        // The distance comes from the unit's display text, not the raw value, so it is already in
        // the display unit. Fractions are truncated, so "1234.7" becomes 1234. Unparseable text
        // gives null, and with no days either this yields an empty NextServiceConfig.
        nextServiceDistanceKm.unit.displayValue.toDoubleOrNull()?.toInt()
    } else {
        null
    }
    val unit = if (nextServiceDistanceKm is VehicleProperty.ValidWithUnit)
        nextServiceDistanceKm.unit.displayUnit
    else
        DistanceUnit.UNSPECIFIED_DISTANCE_UNIT
    val defaultUnit = DistanceUnit.MILES
    val state = when {
        daysRemaining != null -> {
            // Zero days counts as overdue. The warning at 30 days or fewer also covers overdue
            // counts, so -5 days gives OVERDUE with numberDays 5 and warning true.
            val state = if (daysRemaining > 0) {
                NextServiceConfig.State.OK_DAYS
            } else {
                NextServiceConfig.State.OVERDUE
            }
            NextServiceConfig(
                state = state,
                numberDays = abs(daysRemaining),
                warning = daysRemaining <= 30
            )
        }
        distanceInKm != null -> {
            // Zero distance counts as overdue, and negative distances are shown as their absolute
            // value.
            val state = if (distanceInKm > 0) {
                NextServiceConfig.State.OK_DISTANCE

            } else {
                NextServiceConfig.State.OVERDUE
            }
            NextServiceConfig(
                state = state,
                numberKm = abs(distanceInKm),
                unit = unit,
                warning = distanceInKm <= warningTime
            )
        }
        else -> NextServiceConfig()
    }
    return state
}


fun VehicleStatus.getLatestTirePressureUpdateTime(): Long? {
    val measurementTimestampInSeconds = tires.pressureMeasurementTimestampInSeconds.toVehicleProperty()
    // The measurement timestamp is in seconds, so it is multiplied by 1000 to get milliseconds.
    // Only if it is not valid does the latest change time of the warning and per-tire attributes
    // stand in for it.
    return if (measurementTimestampInSeconds is VehicleProperty.ValidNoUnit) {
        TimeUtils.LatestUpdate.from(measurementTimestampInSeconds.value * 1000)
    } else {
        TimeUtils.LatestUpdate.from(
            warnings.tireLevelPrw.lastChanged?.time,
            tires.frontLeft.pressureKpa.lastChanged?.time,
            tires.frontLeft.warningLevel.lastChanged?.time,
            tires.frontRight.pressureKpa.lastChanged?.time,
            tires.frontRight.warningLevel.lastChanged?.time,
            tires.rearLeft.pressureKpa.lastChanged?.time,
            tires.rearLeft.warningLevel.lastChanged?.time,
            tires.rearRight.pressureKpa.lastChanged?.time,
            tires.rearRight.warningLevel.lastChanged?.time
        )
    }
}


fun VehicleStatus.mapToStarterBatteryState(): StarterBatteryState = vehicle.starterBatteryState
    .toVehicleProperty()
    .let {
        when (it) {
            is VehicleProperty.Invalid -> StarterBatteryState.INVALID
            is VehicleProperty.NoValue -> StarterBatteryState.NO_VALUE
            is VehicleProperty.ValidNoUnit -> when (it.value) {
                // A vehicle that is not available is shown as GREEN rather than as missing data.
                BatteryState.VEHICLE_NOT_AVAILABLE,
                BatteryState.GREEN -> StarterBatteryState.GREEN
                BatteryState.YELLOW -> StarterBatteryState.YELLOW
                BatteryState.RED -> StarterBatteryState.RED
                BatteryState.SERVICE_DISABLED -> StarterBatteryState.ORANGE
                BatteryState.UNKNOWN -> StarterBatteryState.NO_VALUE
            }
            else -> StarterBatteryState.NO_VALUE
        }
    }

fun VehicleStatus.mapToCarAlarmState() = CarAlarmState(
    alarmActive = theft.alarmActive.map(),
    lastTheftWarningReason = theft.lastTheftWarningReason.map(),
    towProtectionSensorStatus = theft.towProtectionSensorStatus.map(),
    interiorProtectionStatus = theft.interiorProtectionStatus.map(),
    parkEventSensorStatus = theft.collision.parkEventSensorStatus.map(),
    systemArmedState = theft.systemArmed.map()
)

fun VehicleAttribute<LastParkEventState, NoUnit>.map(): LastParkEventState? {
    // The raw attribute value is returned for valid data. No value maps to UNKNOWN, while an
    // invalid attribute gives null.
    return when (this.toVehicleProperty()) {
        is VehicleProperty.ValidNoUnit -> this.value
        is VehicleProperty.NoValue -> LastParkEventState.UNKNOWN
        else -> null
    }
}

internal fun VehicleStatus.mapToSpeedAlertState() = when (this.vehicle.speedAlertConfiguration.status) {
    // With a null or empty configuration list, maxByOrNull yields null and the all-zero fallback
    // configuration is used.
    StatusEnum.VALID -> {
        // use the configuration that ends last
        val configuration =
            vehicle.speedAlertConfiguration.value?.maxByOrNull { it.endTimestampInSeconds }
                ?: SpeedAlertConfiguration(0L, 0, "")
        SpeedAlertState(
            configuration.endTimestampInSeconds,
            configuration.thresholdInKilometersPerHour,
            configuration.thresholdDisplayValue
        )
    }
    else -> { // invalid or no value
        SpeedAlertState(0, 0, "")
    }
}

internal fun VehicleStatus.mapToValetDrivingModeState(): DrivingModeState = drivingModes.valetDrivingMode.map()
internal fun VehicleStatus.mapToTeenageDrivingModeState(): DrivingModeState = drivingModes.teenageDrivingMode.map()
