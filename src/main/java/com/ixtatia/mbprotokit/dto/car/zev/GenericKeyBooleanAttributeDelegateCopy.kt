/*
 * Serves a single vehicle attribute through Kotlin property delegation. The status found in the
 * attribute map under the API key's id gives a nullable Boolean, and the status itself is passed
 * to getInfo for the second element of the returned pair.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Reads the status stored under [apiKey] in [attributes] and exposes its value as [Boolean]
 * together with the attribute info of that status.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused", "MemberVisibilityCanBePrivate"])
class GenericKeyBooleanAttributeDelegateCopy<T, V>(
    private val attributes: Map<T, Any?>,
    private val apiKey: ApiVehicleKey
) : ReadOnlyProperty<Any?, Pair<Boolean?, Any>> {
    /**
     * Each access redoes the lookup rather than storing a result, so later changes to the map are
     * seen on the next read.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Pair<Boolean?, Any> {
        // The unchecked cast of apiKey.id to T only forms the map key. A missing entry leaves
        // status null, but a non-null value that is not a VehicleAttributeStatus fails with
        // ClassCastException.
        val status = attributes[apiKey.id as T] as VehicleEvents.VehicleAttributeStatus?
        val valueClass: KClass<*> = Boolean::class
        // With valueClass set to Boolean::class, the Boolean branch is chosen and reads boolValue,
        // giving null for a null status. The closing as? Boolean maps any other type to null.
        val value = when (valueClass) {
            Int::class -> status?.intValue?.toInt()
            Long::class -> status?.intValue
            Boolean::class -> status?.boolValue
            String::class -> status?.stringValue
            Double::class -> status?.doubleValue
            VehicleEvents.TemperaturePointsValue::class -> status?.temperaturePointsValue
            VehicleEvents.WeekdayTariffValue::class -> status?.weekdayTariffValue
            VehicleEvents.WeekendTariffValue::class -> status?.weekendTariffValue
            VehicleEvents.StateOfChargeProfileValue::class -> status?.stateOfChargeProfileValue
            VehicleEvents.EcoHistogramValue::class -> status?.ecoHistogramValue
            VehicleEvents.WeeklyProfileValue::class -> status?.weeklyProfileValue
            VehicleEvents.ChargeProgramsValue::class -> status?.chargeProgramsValue
            VehicleEvents.SpeedAlertConfigurationValue::class -> status?.speedAlertConfigurationValue
            VehicleEvents.WeeklySettingsHeadUnitValue::class -> status?.weeklySettingsHeadUnitValue
            VehicleEvents.ChargingBreakClockTimerValue::class -> status?.chargingBreakClockTimer
            VehicleEvents.ChargingPowerControl::class -> status?.chargingPowerControl
            else -> null
        } as? Boolean

        // getInfo receives the status whether or not a Boolean was found, so the pair always
        // carries info alongside a possibly null value.
        return Pair(value, getInfo(status))
    }
}
