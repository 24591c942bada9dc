/*
 * Reads one integer vehicle attribute and turns it into a caller-chosen type T through
 * mapStrategy, as a delegated read-only property. Each access looks up the status under apiKey.id
 * in the attribute map, narrows intValue to Int and hands that nullable Int to mapStrategy. The
 * mapped value is paired with getInfo of the same status, and nothing is cached between reads.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Reads the Int attribute stored under apiKey and maps it with mapStrategy.
class ScopedMappedIntAttributeDelegate<T, V : Any>(
      private val attributes: Map<String, VehicleEvents.VehicleAttributeStatus>
    , private val apiKey : ApiVehicleKey
    , private val mapStrategy: (Int?) -> T
): ReadOnlyProperty<Any?, Pair<T?, Any?>> {

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Pair<T?, Any?> {
        val status = attributes[apiKey.id]
        // Because the class is fixed to Int, the when always resolves to the intValue branch.
        val valueClass: KClass<*> = Int::class
        val answer = with(valueClass) {
            when (this) {
                // Narrowing with toInt wraps anything outside Int range; a Long of 4294967297
                // would arrive at mapStrategy as 1.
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
        // mapStrategy runs on every read, even when the key is absent or the cast fails, and then
        // it receives null. It must accept null, and its result for null is what the property
        // reports.
        return mapStrategy.invoke(answer as? Int) to status.getInfo()
    }
}
