package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.ActiveSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.ArmedState
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState
import com.ixtatia.mbcarkit.business.model.vehicle.Engine
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventLevel
import com.ixtatia.mbcarkit.business.model.vehicle.RunningState
import com.ixtatia.mbcarkit.business.model.vehicle.TheftWarningReasonState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.INVALID
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.INVALID_REMOTE_START_ACTIVE
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.NO_VALUE_BOTH_ENGINE_STATE
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.NO_VALUE_ENGINE_RUNNING
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.UNKNOWN
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.VALUE_NOT_RUNNING_CAN_START
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.VALUE_RUNNING_CAN_STOP
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineState.VALUE_RUNNING_KEY_START
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Wraps the attribute into a [VehicleProperty] depending on its validity, value and unit.
 */
private inline fun <T, reified U> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T, U> {
    // Copied to locals so the null checks below smart-cast without rereading the properties.
    val attributeValue = value
    val attributeUnit = unit
    return if (isValid()) {
        // The reified unit type is checked before the unit value, so a NoUnit attribute becomes
        // ValidNoUnit even when its unit is null.
        if (attributeValue != null && U::class == NoUnit::class) {
            VehicleProperty.ValidNoUnit(attributeValue)
        } else if (attributeValue != null && attributeUnit != null) {
            VehicleProperty.ValidWithUnit(attributeValue, attributeUnit)
        } else {
            VehicleProperty.Invalid()
        }
    } else if (isNoValue()) {
        VehicleProperty.NoValue()
    } else {
        VehicleProperty.Invalid()
    }
}

/**
 * NoValue maps to UNKNOWN and Invalid maps to null. The ActiveSelectionState, ActiveState and
 * ArmedState mappers follow the same rule.
 */
private fun VehicleAttribute<DrivingModeState, NoUnit>.map(): DrivingModeState? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        vehicleProperty.value
    } else if (vehicleProperty is VehicleProperty.NoValue) {
        DrivingModeState.UNKNOWN
    } else {
        null
    }
}

fun VehicleAttribute<ActiveSelectionState, NoUnit>.map(): ActiveSelectionState? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        vehicleProperty.value
    } else if (vehicleProperty is VehicleProperty.NoValue) {
        ActiveSelectionState.UNKNOWN
    } else {
        null
    }
}

fun VehicleAttribute<ActiveState, NoUnit>.map(): ActiveState? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        vehicleProperty.value
    } else if (vehicleProperty is VehicleProperty.NoValue) {
        ActiveState.UNKNOWN
    } else {
        null
    }
}

fun VehicleAttribute<ArmedState, NoUnit>.map(): ArmedState? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        vehicleProperty.value
    } else if (vehicleProperty is VehicleProperty.NoValue) {
        ArmedState.UNKNOWN
    } else {
        null
    }
}

/**
 * Negative timestamps and NoValue always give null. Zero is kept only when allowZeroAsTimestamp is
 * true.
 */
fun VehicleAttribute<Long, NoUnit>.mapEventTime(allowZeroAsTimestamp: Boolean = false): Long? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit && ((vehicleProperty.value > 0 || vehicleProperty.value == 0L && allowZeroAsTimestamp))) {
        vehicleProperty.value
    } else {
        null
    }
}

/**
 * Unlike the mappers above, NoValue also gives null here.
 */
fun VehicleAttribute<ParkEventLevel, NoUnit>.map(): ParkEventLevel? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        vehicleProperty.value
    } else {
        null
    }
}

fun VehicleAttribute<TheftWarningReasonState, NoUnit>.map(): TheftWarningReasonState? {
    val vehicleProperty = toVehicleProperty()
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        vehicleProperty.value
    } else {
        null
    }
}

/**
 * The branch order sets precedence. An Invalid engine running state wins over any remote start
 * state, and remote start Invalid is checked only once running state has a value.
 */
fun Engine.map(): RemoteEngineState {
    val engineRunningStateProperty = engineRunningState.toVehicleProperty()
    val remoteStartActiveStateProperty = remoteStartActiveState.toVehicleProperty()

    return if (engineRunningStateProperty is VehicleProperty.Invalid) {
        INVALID
    } else if (engineRunningStateProperty is VehicleProperty.NoValue && remoteStartActiveStateProperty is VehicleProperty.NoValue) {
        NO_VALUE_BOTH_ENGINE_STATE
    } else if (engineRunningStateProperty is VehicleProperty.NoValue) {
        NO_VALUE_ENGINE_RUNNING
    } else if (remoteStartActiveStateProperty is VehicleProperty.Invalid) {
        INVALID_REMOTE_START_ACTIVE
    } else {
        // ValidWithUnit falls through to INVALID here.
        when (engineRunningStateProperty) {
            is VehicleProperty.ValidNoUnit -> {
                if (engineRunningStateProperty.value == RunningState.NOT_RUNNING && (remoteStartActiveStateProperty.isInactiveOrIgnore() || remoteStartActiveStateProperty.isActiveOrIgnore())) {
                    VALUE_NOT_RUNNING_CAN_START
                } else if (engineRunningStateProperty.value == RunningState.RUNNING && remoteStartActiveStateProperty.isActiveOrIgnore()) {
                    VALUE_RUNNING_CAN_STOP
                } else if (engineRunningStateProperty.value == RunningState.RUNNING && remoteStartActiveStateProperty.isInactiveOrIgnore()) {
                    VALUE_RUNNING_KEY_START
                } else {
                    UNKNOWN
                }
            }
            else -> INVALID
        }
    }
}

/**
 * Anything other than ValidNoUnit counts as a match, and so does a null value.
 */
private fun VehicleProperty<out ActiveState, NoUnit>.isInactiveOrIgnore(): Boolean {
    return (this as? VehicleProperty.ValidNoUnit<out ActiveState, NoUnit>)?.let { valueOfProperty -> valueOfProperty.value?.let { it == ActiveState.INACTIVE } ?: true } ?: true
}

private fun VehicleProperty<out ActiveState, NoUnit>.isActiveOrIgnore(): Boolean {
    return (this as? VehicleProperty.ValidNoUnit<out ActiveState, NoUnit>)?.let { valueOfProperty -> valueOfProperty.value?.let { it == ActiveState.ACTIVE } ?: true } ?: true
}

/**
 * Takes the latest change time across the four engine attributes. A missing lastChanged
 * contributes null.
 */
fun VehicleStatus.getLatestRemoteEngineUpdateTime() =
    arrayOf(engine.engineRunningState.lastChanged?.time, engine.remoteStartActiveState.lastChanged?.time, engine.ignitionState.lastChanged?.time, engine.remoteStartEndtime.lastChanged?.time).let {
        TimeUtils.LatestUpdate.from(*it)
    }
