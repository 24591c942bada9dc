package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingError
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.DepartureTimeMode
import com.ixtatia.mbcarkit.business.model.vehicle.DisabledState
import com.ixtatia.mbcarkit.business.model.vehicle.HybridWarningState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.OverallZevStatus
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.isNoUnitPropertyInvalid

// Wraps a vehicle attribute into a property: valid values become ValidNoUnit when the unit type is
// NoUnit, otherwise ValidWithUnit if a unit is present; missing values become NoValue or Invalid.
private inline fun <T : Any, reified U : Any> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T> {
    val value = this.value
    val unit = this.unit
    return when {
        // The NoUnit check comes before the unit check, so NoUnit attributes count as valid even
        // when no unit is attached. It needs the reified U.
        isValid() && value != null && U::class == NoUnit::class -> VehicleProperty.ValidNoUnit(value)
        isValid() && value != null && unit != null -> VehicleProperty.ValidWithUnit(value, unit)
        // Valid but the value is null, or the unit is missing for a unit-typed attribute.
        isValid() -> VehicleProperty.Invalid()
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
}

fun Zev.getOverallZevStatus(): OverallZevStatus {
    val chargingStatus = this.chargingStatus.toVehicleProperty()
    val zevChargingStatus = when (chargingStatus) {
        is VehicleProperty.ValidNoUnit<*> -> {
            // The cast is needed because ValidNoUnit is matched with a star projection.
            chargingStatus.value as ChargingStatus
        }
        else -> {
            null
        }
    }
    val chargingError = this.chargingError.toVehicleProperty()
    val zevChargingError = when (chargingError) {
        is VehicleProperty.ValidNoUnit<*> -> {
            chargingError.value as ChargingError
        }
        else -> {
            null
        }
    }
    val hybridWarnings = this.hybridWarnings.toVehicleProperty()
    val zevHybridWarning = when (hybridWarnings) {
        is VehicleProperty.ValidNoUnit<*> -> {
            hybridWarnings.value as HybridWarningState
        }
        else -> {
            null
        }
    }
    // Priority order: a real charging error wins over the hybrid warning, which wins over the
    // charging status. NONE and UNKNOWN errors are not treated as errors and fall through.
    return when {
        zevChargingError != null && zevChargingError != ChargingError.NONE &&
                zevChargingError != ChargingError.UNKNOWN -> {
            mapZevChargingErrorToOverAllZevStatus(chargingError = zevChargingError)
        }
        zevHybridWarning == HybridWarningState.STOP_VEHICLE_CHARGE_BATTERY -> {
            OverallZevStatus.STOP_VEHICLE_CHARGE_BATTERY
        }
        zevChargingStatus != null -> {
            mapZevChargingStatusToOverAllZevStatus(chargingStatus = zevChargingStatus)
        }
        else -> {
            OverallZevStatus.UNKNOWN
        }
    }
}

private fun mapZevChargingStatusToOverAllZevStatus(chargingStatus: ChargingStatus): OverallZevStatus {
    return when (chargingStatus) {
        ChargingStatus.CHARGING_ENDS -> OverallZevStatus.CHARGING_ENDS
        ChargingStatus.CHARGE_BREAK -> OverallZevStatus.CHARGE_BREAK
        ChargingStatus.UNPLUGGED -> OverallZevStatus.UNPLUGGED
        ChargingStatus.FAILURE -> OverallZevStatus.FAILURE
        ChargingStatus.CHARGING,
        ChargingStatus.SLOW,
        ChargingStatus.FAST -> OverallZevStatus.CHARGING
        ChargingStatus.DISCHARGING -> OverallZevStatus.DISCHARGING
        else -> OverallZevStatus.UNKNOWN
    }
}

private fun mapZevChargingErrorToOverAllZevStatus(chargingError: ChargingError): OverallZevStatus {
    return when (chargingError) {
        ChargingError.CABLE -> OverallZevStatus.CABLE
        ChargingError.CHARGING_DISORDER -> OverallZevStatus.CHARGING_DISORDER
        ChargingError.CHARGING_STATION -> OverallZevStatus.CHARGING_STATION
        ChargingError.CHARGING_TYPE -> OverallZevStatus.CHARGING_TYPE
        else -> OverallZevStatus.UNKNOWN
    }
}

fun VehicleAttribute<DepartureTimeMode, NoUnit>.mapToLocalZevDepartureTimeMode(): DepartureTimeViewModel.ZevDepartureTimeMode {
    val departureTimeMode = this.toVehicleProperty()
    return when (departureTimeMode) {
        is VehicleProperty.ValidNoUnit<*> -> {
            // Used as an expression with no else, so adding a DepartureTimeMode constant will not
            // compile until it is mapped here.
            when (departureTimeMode.value as DepartureTimeMode) {
                DepartureTimeMode.DISABLED -> {
                    DepartureTimeViewModel.ZevDepartureTimeMode.DISABLED
                }
                DepartureTimeMode.SINGLE -> {
                    DepartureTimeViewModel.ZevDepartureTimeMode.SINGLE
                }
                DepartureTimeMode.WEEKLY -> {
                    DepartureTimeViewModel.ZevDepartureTimeMode.WEEKLY
                }
            }
        }
        is VehicleProperty.NoValue -> {
            DepartureTimeViewModel.ZevDepartureTimeMode.NO_VALUE
        }
        else -> {
            DepartureTimeViewModel.ZevDepartureTimeMode.UNKNOWN
        }
    }
}

fun Zev.mapToZevDepartureTime(): Pair<Day?, Int?> {
    val time = this.departureTime.getTimeValue()
    val weekday = this.departureTimeWeekday.toVehicleProperty()
    val zevWeekday = when (weekday) {
        is VehicleProperty.ValidNoUnit<*> -> {
            weekday.value as Day
        }
        else -> {
            null
        }
    }
    val departureTimeMode = this.departureTimeMode.mapToLocalZevDepartureTimeMode()
    return when {
        // DISABLED drops any reported time and weekday.
        departureTimeMode == DepartureTimeViewModel.ZevDepartureTimeMode.DISABLED -> {
            Pair(null,null)
        }
        departureTimeMode == DepartureTimeViewModel.ZevDepartureTimeMode.SINGLE && time != null  -> {
            Pair(null,time)
        }
        // The weekday may still be null here if its attribute is not valid.
        departureTimeMode == DepartureTimeViewModel.ZevDepartureTimeMode.WEEKLY && time != null  -> {
            Pair(zevWeekday,time)
        }
        else -> {
            // -1 means no usable time. This covers NO_VALUE or UNKNOWN mode, or SINGLE/WEEKLY
            // without a time. It is distinct from DISABLED, which yields (null, null).
            Pair(null,-1)
        }
    }
}

fun Zev.isPrecondAtDepartureTimeActive(): Boolean? {
    val departureTime = this.precondAtDeparture.toVehicleProperty()
    // Three states: ACTIVE gives true, any other valid state or a missing value gives false, and
    // an invalid attribute gives null.
    return when  (departureTime) {
        is VehicleProperty.ValidNoUnit<*> -> {
            departureTime.value == ActiveState.ACTIVE
        }
        is VehicleProperty.NoValue -> {
            false
        }
        else -> {
            null
        }
    }
}

fun Zev.isPrecondAtDepartureControlDisabled() : Boolean {
    val controlDisabled = this.precondAtDepartureDisable.toVehicleProperty()
    // Anything other than a valid DISABLED reading, including missing or invalid data, counts as
    // not disabled.
    return controlDisabled is VehicleProperty.ValidNoUnit<*>
            && controlDisabled.value == DisabledState.DISABLED
}

fun Zev.isDepartureTimeInvalid(): Boolean {
    val departureTimeMode = this.departureTimeMode.toVehicleProperty()
    return when {
        // This is only true when the mode is invalid and the time is either invalid or a valid
        // unitless value. A missing time or a time with a unit gives false.
        isNoUnitPropertyInvalid(departureTimeMode)  -> {
            val departureTime = this.departureTime.toVehicleProperty()
            departureTime is VehicleProperty.Invalid<*> || departureTime is VehicleProperty.ValidNoUnit<*>
        }
        else -> {
            false
        }
    }
}

fun Zev.mapToSelectedChargingProgram(): ChargingProgram {
    val selectedChargeProgram = this.selectedChargeProgram.toVehicleProperty()
    return when (selectedChargeProgram){
        is VehicleProperty.ValidNoUnit<*> -> {
            selectedChargeProgram.value as ChargingProgram
        } else -> {
            // Missing or invalid selections fall back to DEFAULT rather than failing.
            ChargingProgram.DEFAULT
        }
    }
}
