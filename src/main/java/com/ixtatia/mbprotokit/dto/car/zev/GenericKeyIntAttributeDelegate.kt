/*
 * Delegated property that looks up one vehicle attribute status in a map with loosely typed keys
 * and returns its integer value paired with the info derived from that status. Nothing is cached,
 * so the map's current contents are read on every property access.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Reads the status stored under [apiKey] in [attributes] and exposes its value as [Int]
 * together with the attribute info of that status.
 */
@Suppress("UNCHECKED_CAST", "unused", "MemberVisibilityCanBePrivate")
class GenericKeyIntAttributeDelegate<T, V>(
    private val attributes: Map<T, Any?>,
    private val apiKey: ApiVehicleKey
) : ReadOnlyProperty<Any?, Pair<Int?, Any>> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Pair<Int?, Any> {
        // The cast of the key id to T is unchecked and does nothing at runtime, so the lookup
        // depends only on the id's equals. A missing key gives a null status, but a stored value
        // of any other type makes this cast throw ClassCastException.
        val status = attributes[apiKey.id as T] as VehicleEvents.VehicleAttributeStatus?
        val valueClass: KClass<*> = Int::class
        // With valueClass set to Int::class, the Int branch is the one matched, so the value is
        // intValue passed through toInt(), or null when status is null.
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
        } as? Int

        // The safe cast to Int turns any non-Int outcome into null, so a missing attribute still
        // returns a pair whose first element is null.
        return Pair(value, getInfo(status))
    }
}
