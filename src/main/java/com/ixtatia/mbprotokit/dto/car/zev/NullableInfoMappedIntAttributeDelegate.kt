/*
 * Backs a read-only delegated property that maps the Int status stored under a vehicle key with a
 * caller-supplied function. On each read, the key's id is looked up in the string-keyed map and
 * intValue is taken as an Int through the type switch. The mapped value is paired with the
 * status's attribute info, which is typed nullable. The mapped value is typed V without a question
 * mark, so whether it can be null depends on how V is chosen.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class NullableInfoMappedIntAttributeDelegate<T, V>(
        private val attributes: Map<String, VehicleEvents.VehicleAttributeStatus>,
        private val apiKey: ApiVehicleKey,
        private val mapStrategy: (Int?) -> V
) : ReadOnlyProperty<T, Pair<V, VehicleEvents.AttributeInfo?>> {

    override fun getValue(thisRef: T, property: KProperty<*>): Pair<V, VehicleEvents.AttributeInfo?> {

        // A key that is absent from the map gives a null status rather than an exception.
        val status = attributes[apiKey.id]

        // The subject is the constant Int::class, so the first branch matches. Value is intValue
        // converted with toInt(), or null when status is null.
        val value = when (Int::class) {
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

        // mapStrategy always receives an Int? and must handle null for a missing key. Its result
        // is returned unchanged, so a mapper that turns null into a default puts that default in
        // the pair.
        return Pair(mapStrategy(value as? Int), status.getInfo())
    }
}
