/*
 * Models the result of reading a vehicle attribute as one of four states: valid with a unit, valid
 * without a unit, invalid, or no value.
 */
package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute

sealed class VehicleProperty<out T, out R: Enum<*>> {
    class ValidWithUnit<out T, out R: Enum<*>>(val value: T, val unit: VehicleAttribute.Unit<R>): VehicleProperty<T, R>()
    class ValidNoUnit<out T, out R: Enum<*>>(val value: T): VehicleProperty<T, R>()
    class Invalid<out T, out R: Enum<*>>: VehicleProperty<T, R>()
    class NoValue<out T, out R: Enum<*>>: VehicleProperty<T, R>()

    //returns true if the VehicleProperty is Invalid or NoValue
    fun isNotValidProperty() = this !is ValidNoUnit && this !is ValidWithUnit
}
