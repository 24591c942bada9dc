/*
 * Backs a read-only delegated property that exposes the intValue of the status stored under a
 * vehicle key as a Long, together with that status's attribute info. Each read looks up the key's
 * id in the map and takes the Long branch of the type switch. It pairs that value with getInfo
 * directly, with no mapping step and no caching between reads.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LongAttributeDelegate<T, V>(
        private val attributes: Map<String, VehicleEvents.VehicleAttributeStatus>,
        private val apiKey: ApiVehicleKey
) : ReadOnlyProperty<T, Pair<Long?, VehicleEvents.AttributeInfo?>> {

    override fun getValue(thisRef: T, property: KProperty<*>): Pair<Long?, VehicleEvents.AttributeInfo?> {

        // A key that is absent from the map gives a null status rather than an exception.
        val status = attributes[apiKey.id]

        // The subject is the constant Long::class, so when takes the Long branch. Value is
        // intValue as it is, or null when status is null.
        val value = when (Long::class) {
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
        }

        // The safe cast turns a value that is not a Long into null instead of throwing. getInfo is
        // called without ?. and so accepts the null status of a missing key, which is why the info
        // half of the pair is typed nullable.
        return Pair(value as? Long, status.getInfo())
    }
}
