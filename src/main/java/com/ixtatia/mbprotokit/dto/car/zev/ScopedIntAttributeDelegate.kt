/*
 * Exposes one integer vehicle attribute as a delegated read-only property over a map of attribute
 * statuses keyed by string id. On each read it fetches the status stored under apiKey.id, narrows
 * its intValue to Int and pairs the result with getInfo of that status. The lookup is repeated on
 * every access, so later changes in the map are seen.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Reads the Int attribute stored under apiKey.
class ScopedIntAttributeDelegate<T, V : Any>(
      private val attributes: Map<String, VehicleEvents.VehicleAttributeStatus>
    , private val apiKey : ApiVehicleKey
): ReadOnlyProperty<Any?, Pair<Int?, Any?>> {

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Pair<Int?, Any?> {
        val status = attributes[apiKey.id]
        // Fixing the class to Int selects the first branch of the when on every call.
        val valueClass: KClass<*> = Int::class
        val answer = with(valueClass) {
            when (this) {
                // toInt narrows the stored number. If intValue is a Long, values outside Int range
                // wrap, so 4294967297 would become 1.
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
        // A missing key or a non-Int answer leaves the first element null. getInfo still receives
        // the status, even when it is null.
        return (answer as? Int) to status.getInfo()
    }
}
