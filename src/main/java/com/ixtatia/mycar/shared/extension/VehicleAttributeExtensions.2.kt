package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.Auxheat
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatState
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatTimeSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatWarnings
import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mbcarkit.business.model.vehicle.Sunroof
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatStatus
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatWarning
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofState
import com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds.SunroofRollerBlindState
import com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds.SunroofRollerBlindsOverallState
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.mbcarkit.business.model.vehicle.SunroofState as VehicleSunroofState

// Wraps the attribute into a VehicleProperty: valid values become ValidNoUnit (for NoUnit) or
// ValidWithUnit, missing values NoValue and everything else Invalid.
private inline fun <T, reified U> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T, U> =
    if (isValid()) {
        // For NoUnit attributes the unit is ignored, so a value alone is enough. For other
        // attributes a missing unit, or a valid flag with a null value, yields Invalid.
        if (value != null && U::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(value!!)
        } else if (value != null && unit != null) {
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
 * Branches are checked top to bottom and the first match wins. For example, a valid INACTIVE
 * activeState is reported as INACTIVE even when state says HEATING_NORMAL.
 */
fun Auxheat.mapToAuxHeatStatus(): AuxHeatStatus {
    val activeState = activeState.toVehicleProperty()
    val state = state.toVehicleProperty()
    val runtime = runtime.toVehicleProperty()
    return when {
        // all properties are not valid
        activeState is VehicleProperty.Invalid && state is VehicleProperty.Invalid -> AuxHeatStatus.INVALID
        // all properties are not set
        activeState.isNotValidProperty() && state.isNotValidProperty() -> AuxHeatStatus.NO_VALUE
        // all useful properties are not available and state is inactive
        activeState.isNotValidProperty() && runtime.isNotValidProperty() && state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.INACTIVE -> AuxHeatStatus.INACTIVE
        // active is deactivated
        activeState is VehicleProperty.ValidNoUnit && activeState.value == ActiveState.INACTIVE -> AuxHeatStatus.INACTIVE
        // auxheat is heating normal
        state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.HEATING_NORMAL -> AuxHeatStatus.HEATING_NORMAL
        // auxheat is heating auto
        state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.HEATING_AUTO -> AuxHeatStatus.HEATING_AUTO
        // auxheat is heating manual
        state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.HEATING_MANUAL -> AuxHeatStatus.HEATING_MANUAL
        // auxheat is heating post
        state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.HEATING_POST -> AuxHeatStatus.HEATING_POST
        // auxheat is ventilation normal
        state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.VENTILATION_NORMAL -> AuxHeatStatus.VENTILATION_NORMAL
        // auxheat is ventilation post
        state is VehicleProperty.ValidNoUnit && state.value == AuxheatState.VENTILATION_POST -> AuxHeatStatus.VENTILATION_POST
        // impossible state
        state is VehicleProperty.ValidNoUnit && state.value != AuxheatState.INACTIVE -> {
            // Reached by any valid state not matched above other than INACTIVE. A valid INACTIVE
            // state skips this branch and is decided by runtime or the ACTIVE fallback.
            MBLoggerKit.w("Auxheat impossible value: ${state.value}")
            AuxHeatStatus.INVALID
        }
        // no further state information but runtime data -> heating
        runtime is VehicleProperty.ValidNoUnit -> AuxHeatStatus.HEATING_NORMAL
        // else not useful data -> active
        else -> AuxHeatStatus.ACTIVE
    }
}

/**
 * Only one warning is returned even if several flags are set; the first match in this order wins.
 * Attributes that are not valid, or have no flag set, give null.
 */
fun VehicleAttribute<AuxheatWarnings, NoUnit>.mapToWarning(): AuxHeatWarning? {
    val warnings = toVehicleProperty()
    return if (warnings is VehicleProperty.ValidNoUnit) {
        when {
            warnings.value.fuelOnReserve() -> AuxHeatWarning.FUEL_ON_RESERVE
            warnings.value.noBudget() -> AuxHeatWarning.NO_BUDGET
            warnings.value.lowVoltage() -> AuxHeatWarning.LOW_VOLTAGE
            warnings.value.systemError() -> AuxHeatWarning.SYSTEM_ERROR
            warnings.value.lowVoltageOperation() -> AuxHeatWarning.LOW_VOLTAGE_OPERATION
            warnings.value.budgetEmpty() -> AuxHeatWarning.BUDGET_EMPTY
            warnings.value.runningError() -> AuxHeatWarning.RUNNING_ERROR
            warnings.value.reserveReached() -> AuxHeatWarning.RESERVE_REACHED
            else -> null
        }
    } else {
        null
    }
}

/**
 * NoValue and Invalid attributes both fall back to NONE.
 */
fun VehicleAttribute<AuxheatTimeSelectionState, NoUnit>.mapToTimeSelection(): AuxheatTimeSelectionState {
    val time = toVehicleProperty()
    return if (time is VehicleProperty.ValidNoUnit) {
        time.value
    } else {
        AuxheatTimeSelectionState.NONE
    }
}

/**
 * Returns false for NoValue and Invalid attributes, not just for OFF.
 */
fun VehicleAttribute<OnOffState, NoUnit>.isOn(): Boolean {
    val onOff = toVehicleProperty()
    return onOff is VehicleProperty.ValidNoUnit && onOff.value == OnOffState.ON
}

fun OnOffState.toBoolean(): Boolean = this == OnOffState.ON

fun Boolean.toOnOffState(): OnOffState = if (this) OnOffState.ON else OnOffState.OFF

/**
 * Covers every auxheat attribute. An attribute without a lastChanged contributes null.
 */
fun VehicleStatus.getLatestAuxHeatUpdateTime(): Long? = TimeUtils.LatestUpdate.from(
    auxheat.warnings.lastChanged?.time,
    auxheat.activeState.lastChanged?.time,
    auxheat.state.lastChanged?.time,
    auxheat.time1.lastChanged?.time,
    auxheat.time2.lastChanged?.time,
    auxheat.time3.lastChanged?.time,
    auxheat.runtime.lastChanged?.time,
    auxheat.timeSelection.lastChanged?.time
)

/**
 * NoValue maps to NO_VALUE, but both Invalid attributes and a valid UNKNOWN value map to INVALID.
 */
fun VehicleAttribute<VehicleSunroofState, NoUnit>.mapToSunroofStatus(): SunroofState {
    val sunroof = toVehicleProperty()
    return when (sunroof) {
        // no value
        is VehicleProperty.NoValue -> SunroofState.NO_VALUE
        is VehicleProperty.ValidNoUnit -> {
            // There is no else branch here, so every VehicleSunroofState constant must be listed
            // before this compiles.
            when (sunroof.value) {
                // closed
                VehicleSunroofState.CLOSED -> SunroofState.CLOSED
                // opened
                VehicleSunroofState.OPENED,
                VehicleSunroofState.ANTI_BOOMING,
                VehicleSunroofState.INTERMEDIATE_SLIDING,
                VehicleSunroofState.ANTI_BOOMING_LIFTING,
                VehicleSunroofState.INTERMEDIATE_POSITION -> SunroofState.OPENED
                // tilt up/ventilate
                VehicleSunroofState.OPEN_LIFTING,
                VehicleSunroofState.INTERMEDIATE_LIFTING -> SunroofState.VENTILATE
                // running
                VehicleSunroofState.RUNNING,
                VehicleSunroofState.OPENING,
                VehicleSunroofState.CLOSING,
                VehicleSunroofState.OPENING_LIFTING,
                VehicleSunroofState.CLOSING_LIFTING -> SunroofState.RUNNING
                // unknown
                VehicleSunroofState.UNKNOWN -> SunroofState.INVALID
            }
        }
        // all other invalid states
        else -> SunroofState.INVALID
    }
}

@Suppress("ComplexCondition")
fun Sunroof.mapToRollerBlindsOverallState(): SunroofRollerBlindsOverallState? {
    val rear = blindRear.map()
    val front = blindFront.map()
    // Order matters. One blind OPEN with the other CLOSED names the open one. Otherwise any OPEN
    // blind gives OPEN, even if the other is unknown, and any CLOSED blind gives CLOSED. If
    // neither blind maps to OPEN or CLOSED, the result is null.
    return when {
        SunroofRollerBlindState.OPEN == rear && front == SunroofRollerBlindState.CLOSED -> SunroofRollerBlindsOverallState.REAR_OPEN
        SunroofRollerBlindState.OPEN == front && rear == SunroofRollerBlindState.CLOSED -> SunroofRollerBlindsOverallState.FRONT_OPEN
        SunroofRollerBlindState.OPEN == rear || front == SunroofRollerBlindState.OPEN -> SunroofRollerBlindsOverallState.OPEN
        SunroofRollerBlindState.CLOSED == rear || front == SunroofRollerBlindState.CLOSED -> SunroofRollerBlindsOverallState.CLOSED
        else -> null
    }
}
