/*
 * Maps vehicle attributes onto VehicleProperty states and adds helpers for integer localization
 * and for flagging a property whose unit shape does not match what the caller expects.
 */
package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.localisedDisplayValue
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit

/**
 * Converts [VehicleAttribute] to [VehicleProperty]
 */
inline fun <reified T, reified R : Enum<*>> VehicleAttribute<T, R>.toProperty(): VehicleProperty<T, R> {
    return when {
        isValid() -> when {
            // A NoUnit attribute becomes ValidNoUnit whenever it has a value, even if a unit is
            // also present.
            value != null && R::class == NoUnit::class -> {
                @Suppress("UNCHECKED_CAST")
                VehicleProperty.ValidNoUnit(value as T)
            }
            // If an attribute that needs a unit is valid but lacks its value or its unit, it falls
            // through to Invalid.
            value != null && unit != null -> {
                VehicleProperty.ValidWithUnit(value as T, unit as VehicleAttribute.Unit<R>)
            }
            else -> VehicleProperty.Invalid()
        }
        isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
}

/**
 * Wraps the integer's decimal string in a Unit with the display unit not set and the distance unit
 * unspecified, then formats it with localisedDisplayValue.
 */
fun Int.localizeInteger(): String = VehicleAttribute.Unit(
    this.toString(),
    DisplayUnitCase.DISPLAYUNIT_NOT_SET,
    DistanceUnit.UNSPECIFIED_DISTANCE_UNIT
).localisedDisplayValue()

//returns true if the VehicleProperty is Invalid or ValidNoUnit
fun <T, R: Enum<*>> VehicleProperty<T,R>.isUnitPropertyInvalid() = this is VehicleProperty.Invalid || this is VehicleProperty.ValidNoUnit
//returns true if the VehicleProperty is Invalid or ValidWithUnit
fun <T> VehicleProperty<T, NoUnit>.isNoUnitPropertyInvalid() = this is VehicleProperty.Invalid || this is VehicleProperty.ValidWithUnit
