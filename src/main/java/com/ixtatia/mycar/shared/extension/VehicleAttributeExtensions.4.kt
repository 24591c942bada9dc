package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.DoorLockState
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.mbcarkit.business.model.vehicle.KeyActivationState
import com.ixtatia.mbcarkit.business.model.vehicle.OpenStatus
import com.ixtatia.mbcarkit.business.model.vehicle.RunningState
import com.ixtatia.mbcarkit.business.model.vehicle.Statistics
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ClockHourUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofState
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.screen.leafpage.vehiclelock.DoorOverallLockState
import com.ixtatia.mycar.screen.leafpage.vehiclelock.DoorState
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

// Wraps the attribute into a VehicleProperty depending on its status, value and unit.
@Suppress("UNCHECKED_CAST")
private inline fun <T : Any, reified U : Enum<*>> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T, U> =
    if (isValid()) {
        // Enum and state attributes carry no unit, so a value alone is enough when U is NoUnit.
        // The cast is unchecked because ValidNoUnit's type arguments cannot be matched to T and U
        // at compile time.
        if (value != null && U::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(value!!) as VehicleProperty<T, U>
        } else if (value != null && unit != null) {
            // A valid status that still lacks a value, or a unit for unit-bearing types, is
            // reported as Invalid rather than NoValue.
            VehicleProperty.ValidWithUnit(value!!, unit!!)
        } else {
            VehicleProperty.Invalid()
        }
    } else if (isNoValue()) {
        VehicleProperty.NoValue()
    } else {
        VehicleProperty.Invalid()
    }

/**
 * U is never NoUnit here, so the result is either ValidWithUnit, Invalid or NoValue. An Invalid
 * status still returns the raw value, which may be null. Only NoValue always yields null.
 */
fun VehicleAttribute<Long, ClockHourUnit>.getTimeValue(): Long? =
    when (val property = toVehicleProperty()) {
        is VehicleProperty.Invalid -> value
        is VehicleProperty.ValidWithUnit -> property.value
        else -> null
    }

fun Statistics.distanceFromReset(
    fuelType: FuelType?,
    electricOnly: Boolean = false
): VehicleAttribute<Int, DistanceUnit> =
    when {
        // ELECTRIC wins over electricOnly. The ze distance is read as it is, while the other
        // distances go through convertToIntAttribute.
        fuelType == FuelType.ELECTRIC -> electric.distance.reset.convertToIntAttribute()
        electricOnly -> distance.ze.reset
        else -> distance.reset.convertToIntAttribute()
    }

fun Statistics.distanceFromStart(
    fuelType: FuelType?,
    electricOnly: Boolean = false
): VehicleAttribute<Int, DistanceUnit> =
    when {
        fuelType == FuelType.ELECTRIC -> electric.distance.start.convertToIntAttribute()
        electricOnly -> distance.ze.start
        else -> distance.start.convertToIntAttribute()
    }

fun VehicleStatus.mapToMainRange(fuelType: FuelType?): VehicleAttribute<Int, DistanceUnit>? =
    when (fuelType) {
        // An unknown fuel type gives null, not a default attribute.
        null -> null
        FuelType.GAS,
        FuelType.FUEL_CELL_PLUGIN -> tank.gasRange.convertToIntAttribute()
        FuelType.ELECTRIC -> tank.electricRange
        FuelType.PLUGIN,
        FuelType.COMBUSTION,
        FuelType.HYBRID -> tank.liquidRange
    }

fun VehicleStatus.mapToMainLevel(fuelType: FuelType?): VehicleAttribute<Int, RatioUnit>? =
        when (fuelType) {
            null -> null
            FuelType.GAS,
            FuelType.FUEL_CELL_PLUGIN -> tank.gasLevel.convertToIntAttribute()
            // Electric vehicles report their main level as state of charge, not a tank level.
            FuelType.ELECTRIC -> vehicle.soc
            FuelType.PLUGIN,
            FuelType.COMBUSTION,
            FuelType.HYBRID -> tank.liquidLevel
        }

/**
 * Only mixed drives have a secondary source. ELECTRIC, GAS and COMBUSTION yield null.
 */
fun VehicleStatus.mapToSecondaryRange(fuelType: FuelType?): VehicleAttribute<Int, DistanceUnit>? =
        when (fuelType) {
            null -> null
            FuelType.PLUGIN,
            FuelType.FUEL_CELL_PLUGIN,
            FuelType.HYBRID -> tank.electricRange
            else -> null
        }

fun VehicleStatus.mapToSecondaryLevel(fuelType: FuelType?): VehicleAttribute<Int, RatioUnit>? =
        when (fuelType) {
            null -> null
            FuelType.PLUGIN,
            FuelType.HYBRID,
            FuelType.FUEL_CELL_PLUGIN -> vehicle.soc
            else -> null
        }

fun VehicleStatus.isUnlocked(): Boolean =
    doors.lockStateOverall.mapLockOverallState() == DoorOverallLockState.UNLOCKED

fun VehicleStatus.isEngineHoodOpen(): Boolean =
    vehicle.engineHoodStatus.mapOpenState() == OpenStatus.OPENED

fun VehicleStatus.isLocked(): Boolean =
    doors.lockStateOverall.mapLockOverallState() == DoorOverallLockState.LOCKED

fun VehicleStatus.hasOpenDoor(): Boolean =
    doors.frontLeft.mapOpenState() == OpenStatus.OPENED
        || doors.frontRight.mapOpenState() == OpenStatus.OPENED
        || doors.rearLeft.mapOpenState() == OpenStatus.OPENED
        || doors.rearRight.mapOpenState() == OpenStatus.OPENED

/**
 * This is also true when any single door, or the vehicle-level lock state, reports UNLOCKED, even
 * if the overall lock state says otherwise.
 */
fun VehicleStatus.hasUnlockedDoors(): Boolean =
    doors.frontLeft.map() == DoorState.UNLOCKED
        || doors.frontRight.map() == DoorState.UNLOCKED
        || doors.rearLeft.map() == DoorState.UNLOCKED
        || doors.rearRight.map() == DoorState.UNLOCKED
        || vehicle.doorLockState.value == DoorLockState.UNLOCKED

fun VehicleStatus.isVehicleLockUnknown(): Boolean =
    doors.lockStateOverall.mapLockOverallState() == DoorOverallLockState.UNKNOWN

fun VehicleStatus.getKeysDeactivatedProperty(): VehicleProperty<KeyActivationState, NoUnit> =
    theft.keyActivationState.toVehicleProperty()

/**
 * This reads the value without checking its status, so a stale RUNNING value still counts.
 */
fun VehicleStatus.isEngineRunning(): Boolean =
    engine.engineRunningState.value == RunningState.RUNNING

fun VehicleStatus.isIgnitionStateOff(): Boolean =
    engine.ignitionState.toVehicleProperty().run {
        // This only counts if the reading is valid, so false does not mean the ignition is on.
        this is VehicleProperty.ValidNoUnit && value == IgnitionState.OFF
    }

fun VehicleStatus.isIgnitionStateLock(): Boolean =
    engine.ignitionState.toVehicleProperty().run {
        this is VehicleProperty.ValidNoUnit && value == IgnitionState.LOCK
    }

/**
 * Both parking-brake checks return false when the status is not valid, so they can be false
 * together.
 */
fun VehicleStatus.isParkingBrakeInactive(): Boolean =
    vehicle.parkBrakeStatus.toVehicleProperty().run {
        (this as? VehicleProperty.ValidNoUnit)?.value == ActiveState.INACTIVE
    }

fun VehicleStatus.isParkingBrakeActive(): Boolean =
    vehicle.parkBrakeStatus.toVehicleProperty().run {
        (this as? VehicleProperty.ValidNoUnit)?.value == ActiveState.ACTIVE
    }

fun VehicleStatus.getVehicleLockStatus(): CarComponent<VehicleLockComponent> =
    when {
        // Checked in this order. Any overall state other than LOCKED, UNLOCKED or UNKNOWN maps to
        // INVALID.
        isLocked() -> VehicleLockComponent.LOCKED
        isUnlocked() -> VehicleLockComponent.UNLOCKED
        isVehicleLockUnknown() -> VehicleLockComponent.UNKNOWN
        else -> VehicleLockComponent.INVALID
    }

fun VehicleStatus.getSunroofStatus(): SunroofComponent =
    when (windows.sunroof.status.mapToSunroofStatus()) {
        SunroofState.CLOSED -> SunroofComponent.CLOSED
        SunroofState.OPENED -> SunroofComponent.OPEN
        SunroofState.VENTILATE -> SunroofComponent.VENTILATE
        SunroofState.RUNNING -> SunroofComponent.RUNNING
        // A missing sunroof reading is shown as UNKNOWN. Every other unmatched state is shown as
        // INVALID.
        SunroofState.NO_VALUE -> SunroofComponent.UNKNOWN
        else -> SunroofComponent.INVALID
    }

fun VehicleStatus.getIgnitionStatus(): IgnitionComponent =
    when (engine.ignitionState.status) {
        StatusEnum.VALID -> getIgnitionValue()
        // Status values other than VALID, INVALID and NO_VALUE fall back to UNKNOWN.
        StatusEnum.INVALID -> IgnitionComponent.INVALID
        StatusEnum.NO_VALUE -> IgnitionComponent.NO_VALUE
        else -> IgnitionComponent.UNKNOWN
    }
