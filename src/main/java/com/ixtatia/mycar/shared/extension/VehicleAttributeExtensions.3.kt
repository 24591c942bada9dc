package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.EcoScore
import com.ixtatia.mbcarkit.business.model.vehicle.RooftopState as BpmlRooftopState
import com.ixtatia.mbcarkit.business.model.vehicle.Sunroof
import com.ixtatia.mbcarkit.business.model.vehicle.SunroofBlindState
import com.ixtatia.mbcarkit.business.model.vehicle.SunroofEventState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.WindowBlindState
import com.ixtatia.mbcarkit.business.model.vehicle.Windows
import com.ixtatia.mbcarkit.business.model.vehicle.unit.ClockHourUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mycar.screen.leafpage.sunroof.RooftopState
import com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds.SunroofRollerBlindState
import com.ixtatia.mycar.screen.leafpage.window.rollerblinds.WindowsRollerBlindState
import com.ixtatia.mycar.screen.leafpage.window.rollerblinds.WindowsRollerBlindsOverallState
import com.ixtatia.mycar.screen.shared.model.AutomaticRainClosingState
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

/**
 * maps the sunroof blind state to a [SunroofRollerBlindState], null when the value is not valid
 */
@JvmName("map_3")
fun VehicleAttribute<SunroofBlindState, NoUnit>.map(): SunroofRollerBlindState? {
    // wraps the attribute by validity and unit
    val vehicleProperty: VehicleProperty = when {
        isValid() -> {
            when {
                // The class check compares the attribute's unit type with NoUnit, so a valid
                // non-null value of this unitless attribute becomes ValidNoUnit.
                this.value != null && NoUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = this.value!!)
                }
                this.value != null && this.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = this.value!!, unit = this.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        when (vehicleProperty.value as SunroofBlindState) {
            // OPENING and INTERMEDIATE count as open; only COMPLETELY_CLOSED and any state not
            // listed here count as closed.
            SunroofBlindState.COMPLETELY_OPENED, SunroofBlindState.OPENING, SunroofBlindState.INTERMEDIATE -> {
                SunroofRollerBlindState.OPEN
            }
            SunroofBlindState.COMPLETELY_CLOSED -> {
                SunroofRollerBlindState.CLOSED
            }
            else -> {
                SunroofRollerBlindState.CLOSED
            }
        }
    } else {
        // Invalid and no-value attributes both yield null, so callers cannot tell them apart.
        null
    }
}

/**
 * Combines the three rear blinds; null when no rule applies, e.g. CLOSED, CLOSED and null (an
 * invalid blind) gives null rather than CLOSED.
 */
fun Windows.mapToRollerBlindsOverallState(): WindowsRollerBlindsOverallState? {
    val windowsBlindRear = this.blindRear.map()
    val windowsBlindRearLeft = this.blindRearLeft.map()
    val windowsBlindRearRight = this.blindRearRight.map()
    // All-closed is checked first, but the two rules cannot both hold, so their order does not
    // change the result.
    return when {
        //when all 3 blinds are closed
        listOf(
            windowsBlindRear,
            windowsBlindRearLeft,
            windowsBlindRearRight
        ).all { it == WindowsRollerBlindState.CLOSED } -> {
            WindowsRollerBlindsOverallState.CLOSED
        }
        //when at least one blind of the 3 is open
        listOf(
            windowsBlindRear,
            windowsBlindRearLeft,
            windowsBlindRearRight
        ).any { it == WindowsRollerBlindState.OPEN } -> {
            WindowsRollerBlindsOverallState.OPEN
        }
        else -> {
            null
        }
    }
}

/**
 * maps the window blind state to a [WindowsRollerBlindState], null when the value is not valid
 */
@JvmName("map_4")
fun VehicleAttribute<WindowBlindState, NoUnit>.map(): WindowsRollerBlindState? {
    // Same wrapping as the sunroof blind mapping: a valid non-null value becomes ValidNoUnit, and
    // anything else gives null below.
    val vehicleProperty: VehicleProperty = when {
        isValid() -> {
            when {
                this.value != null && NoUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = this.value!!)
                }
                this.value != null && this.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = this.value!!, unit = this.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        // Window blind states not listed here fall back to CLOSED.
        when (vehicleProperty.value as WindowBlindState) {
            WindowBlindState.COMPLETELY_CLOSED -> {
                WindowsRollerBlindState.CLOSED
            }
            WindowBlindState.INTERMEDIATE, WindowBlindState.COMPLETELY_OPENED -> {
                WindowsRollerBlindState.OPEN
            }
            else -> {
                WindowsRollerBlindState.CLOSED
            }
        }
    } else {
        null
    }
}

fun VehicleAttribute<BpmlRooftopState, NoUnit>.mapToRooftopState(): RooftopState {
    val vehicleProperty: VehicleProperty = when {
        isValid() -> {
            when {
                this.value != null && NoUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = this.value!!)
                }
                this.value != null && this.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = this.value!!, unit = this.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    // An attribute with no value maps to INVALID; only a valid UNKNOWN maps to NO_VALUE.
    return if (vehicleProperty is VehicleProperty.ValidNoUnit) {
        // The when has no else branch, so it must list every BpmlRooftopState value or it no
        // longer compiles.
        when (vehicleProperty.value as BpmlRooftopState) {
            BpmlRooftopState.UNKNOWN -> RooftopState.NO_VALUE
            BpmlRooftopState.OPEN_LOCKED -> RooftopState.OPEN_LOCKED
            BpmlRooftopState.CLOSE_LOCKED -> RooftopState.CLOSE_LOCKED
            BpmlRooftopState.UNLOCKED -> RooftopState.UNLOCKED
        }
    } else {
        RooftopState.INVALID
    }
}

/**
 * INVALID unless isEventActive holds a valid value; the event is only read after that.
 */
fun Sunroof.mapToAutomaticRainClosingState(): AutomaticRainClosingState {
    val eventActive = this.isEventActive
    val eventActiveProperty: VehicleProperty = when {
        eventActive.isValid() -> {
            when {
                eventActive.value != null && NoUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = eventActive.value!!)
                }
                eventActive.value != null && eventActive.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = eventActive.value!!, unit = eventActive.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        eventActive.isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return if (eventActiveProperty is VehicleProperty.ValidNoUnit) {
        val event = this.event
        val eventProperty: VehicleProperty = when {
            event.isValid() -> {
                when {
                    event.value != null && NoUnit::class == NoUnit::class -> {
                        VehicleProperty.ValidNoUnit(value = event.value!!)
                    }
                    event.value != null && event.unit != null -> {
                        VehicleProperty.ValidWithUnit(value = event.value!!, unit = event.unit!!)
                    }
                    else -> {
                        VehicleProperty.Invalid()
                    }
                }
            }
            event.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        if (eventProperty is VehicleProperty.ValidNoUnit) {
            // A valid event is mapped only while the event is ACTIVE; any other active state gives
            // INVALID.
            if (ActiveState.ACTIVE == eventActiveProperty.value as ActiveState) {
                when (eventProperty.value as SunroofEventState) {
                    SunroofEventState.NONE -> AutomaticRainClosingState.ACTIVE
                    SunroofEventState.RAIN_LIFT_POSITION -> AutomaticRainClosingState.RAIN
                    SunroofEventState.AUTOMATIC_LIFT_POSITION -> AutomaticRainClosingState.LIFT
                    SunroofEventState.VENTILATION_POSITION -> AutomaticRainClosingState.VENTILATION
                    else -> {
                        AutomaticRainClosingState.INVALID
                    }
                }
            } else {
                AutomaticRainClosingState.INVALID
            }
        } else if (eventProperty is VehicleProperty.NoValue) {
            if (ActiveState.ACTIVE == eventActiveProperty.value as ActiveState) {
                AutomaticRainClosingState.NO_VALUE
            } else {
                AutomaticRainClosingState.INVALID
            }
        } else {
            AutomaticRainClosingState.INVALID
        }
    } else {
        AutomaticRainClosingState.INVALID
    }
}

/**
 * Returns the unit of bonusRange when it is valid with a unit, otherwise that of total, otherwise
 * null; the values themselves are discarded.
 */
fun EcoScore.mapToUnit(): VehicleAttribute.Unit<*>? {
    val bonusRange = this.bonusRange
    val rangeValue: VehicleProperty = when {
        bonusRange.isValid() -> {
            when {
                // DistanceUnit is not NoUnit, so this branch never matches and a valid bonusRange
                // needs a non-null unit to count.
                bonusRange.value != null && DistanceUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = bonusRange.value!!)
                }
                bonusRange.value != null && bonusRange.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = bonusRange.value!!, unit = bonusRange.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        bonusRange.isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    val total = this.total
    val percentageValue: VehicleProperty = when {
        total.isValid() -> {
            when {
                // RatioUnit is not NoUnit, so a valid total likewise needs a non-null unit to
                // count.
                total.value != null && RatioUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = total.value!!)
                }
                total.value != null && total.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = total.value!!, unit = total.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        total.isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return when {
        rangeValue is VehicleProperty.ValidWithUnit -> rangeValue.unit
        percentageValue is VehicleProperty.ValidWithUnit -> percentageValue.unit
        else -> null
    }
}

/**
 * Returns 0 for an invalid attribute, a missing value or a missing unit, so a real reading of 0
 * cannot be told apart from no reading.
 */
fun VehicleAttribute<Int, ClockHourUnit>.getValue(): Int {
    val vehicleProperty: VehicleProperty = when {
        isValid() -> {
            when {
                // ClockHourUnit is not NoUnit, so a valid value is kept only when its unit is
                // non-null.
                this.value != null && ClockHourUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = this.value!!)
                }
                this.value != null && this.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = this.value!!, unit = this.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return when (vehicleProperty) {
        is VehicleProperty.ValidWithUnit -> {
            (vehicleProperty.value as Number).toInt()
        }
        else -> {
            0
        }
    }
}

/**
 * JvmName separates this from the Int overload, which has the same erased JVM signature.
 */
@JvmName("getValue_2")
fun VehicleAttribute<Long, ClockHourUnit>.getValue(): Long {
    val vehicleProperty: VehicleProperty = when {
        isValid() -> {
            when {
                this.value != null && ClockHourUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = this.value!!)
                }
                this.value != null && this.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = this.value!!, unit = this.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return when (vehicleProperty) {
        is VehicleProperty.ValidWithUnit -> {
            (vehicleProperty.value as Number).toLong()
        }
        else -> {
            // The literal is inferred as Long from the return type, so no conversion is needed.
            0
        }
    }
}

/**
 * Unlike getValue, this returns null instead of 0 when there is no usable value, so callers can
 * tell a missing time from hour 0.
 */
fun VehicleAttribute<Int, ClockHourUnit>.getTimeValue(): Int? {
    val vehicleProperty: VehicleProperty = when {
        isValid() -> {
            when {
                this.value != null && ClockHourUnit::class == NoUnit::class -> {
                    VehicleProperty.ValidNoUnit(value = this.value!!)
                }
                this.value != null && this.unit != null -> {
                    VehicleProperty.ValidWithUnit(value = this.value!!, unit = this.unit!!)
                }
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    return when (vehicleProperty) {
        is VehicleProperty.ValidWithUnit -> {
            // The value is cast to Int directly rather than converted through Number as getValue
            // does.
            vehicleProperty.value as Int
        }
        else -> {
            null
        }
    }
}
