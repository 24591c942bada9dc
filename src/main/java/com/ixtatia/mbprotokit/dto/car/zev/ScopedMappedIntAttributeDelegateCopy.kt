/*
 * Presents a single integer vehicle attribute as a value of type T, via a read-only property
 * delegate. On each read the status under apiKey.id is fetched from the attribute map, its
 * intValue is narrowed to Int and passed through mapStrategy. The result is paired with getInfo of
 * that status, and repeated reads redo the lookup.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Reads the Int attribute stored under apiKey and maps it with mapStrategy.
class ScopedMappedIntAttributeDelegateCopy<T, V : Any>(
      private val attributes: Map<String, VehicleEvents.VehicleAttributeStatus>
    , private val apiKey : ApiVehicleKey
    , private val mapStrategy: (Int?) -> T
): ReadOnlyProperty<Any?, Pair<T?, Any?>> {

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Pair<T?, Any?> {
        val status = attributes[apiKey.id]
        // The class is fixed to Int, so the when always picks the intValue branch and never the
        // others.
        val valueClass: KClass<*> = Int::class
        val answer = with(valueClass) {
            when (this) {
                // toInt keeps only what fits an Int. If intValue holds 4294967297 as a Long, the
                // delegate sees 1.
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
        // A missing status or a non-Int answer still reaches mapStrategy, as null, so the mapping
        // decides the property's value in that case. getInfo receives the status even when it is
        // null.
        return mapStrategy.invoke(answer as? Int) to status.getInfo()
    }
}
