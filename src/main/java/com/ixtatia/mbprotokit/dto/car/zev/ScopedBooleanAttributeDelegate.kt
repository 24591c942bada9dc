/*
 * Exposes one Boolean vehicle attribute as a delegated read-only property, backed by a map of
 * attribute statuses keyed by string id. Each read looks the status up by apiKey.id, takes its
 * boolean field and pairs it with whatever getInfo derives from that same status. Nothing is
 * cached, so every access reflects the map's contents at that moment.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Reads the Boolean attribute stored under apiKey.
class ScopedBooleanAttributeDelegate<T, V : Any>(
      private val attributes: Map<String, VehicleEvents.VehicleAttributeStatus>
    , private val apiKey : ApiVehicleKey
): ReadOnlyProperty<Any?, Pair<Boolean?, Any?>> {

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Pair<Boolean?, Any?> {
        // A key absent from the map gives null here, and that null carries through to the first
        // element of the result.
        val status = attributes[apiKey.id]
        // With the class fixed to Boolean, only the boolValue branch of the when below is ever
        // taken.
        val valueClass: KClass<*> = Boolean::class
        val answer = with(valueClass) {
            when (this) {
                Int::class ->  status?.intValue?.toInt()
                Long::class ->  status?.intValue
                Boolean::class ->  status?.boolValue
                String::class ->  status?.stringValue
                Double::class -> status?.doubleValue
                VehicleEvents.TemperaturePointsValue::class -> status?.temperaturePointsValue
                VehicleEvents.WeekdayTariffValue::class ->  status?.weekdayTariffValue
                VehicleEvents.WeekendTariffValue::class ->  status?.weekendTariffValue
                VehicleEvents.StateOfChargeProfileValue::class -> status?.stateOfChargeProfileValue
                VehicleEvents.EcoHistogramValue::class -> status?.ecoHistogramValue
                VehicleEvents.WeeklyProfileValue::class ->  status?.weeklyProfileValue
                VehicleEvents.ChargeProgramsValue::class ->  status?.chargeProgramsValue
                VehicleEvents.SpeedAlertConfigurationValue::class -> status?.speedAlertConfigurationValue
                VehicleEvents.WeeklySettingsHeadUnitValue::class -> status?.weeklySettingsHeadUnitValue
                VehicleEvents.ChargingBreakClockTimerValue::class ->  status?.chargingBreakClockTimer
                VehicleEvents.ChargingPowerControl::class -> status?.chargingPowerControl
                else ->  null
            }
        }
        // The safe cast yields null instead of throwing if the answer is not a Boolean. getInfo is
        // called without ?., so it takes a nullable receiver and still runs when the key is
        // missing.
        return (answer as? Boolean) to status.getInfo()
    }
}
