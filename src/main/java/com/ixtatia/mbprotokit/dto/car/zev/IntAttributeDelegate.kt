/*
 * Delegated property that reads one vehicle attribute status by its key id from a string-keyed map
 * and yields its integer value paired with that status's attribute info. The map is typed to hold
 * statuses directly, so no cast is needed after the lookup, and each access reads the map again.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Reads the attribute of [apiKey] as an Int and pairs it with the attribute's info.
 */
class IntAttributeDelegate<T, V>(
    private val attributes: Map<String, VehicleEvents.VehicleAttributeStatus>,
    private val apiKey: ApiVehicleKey
) : ReadOnlyProperty<T, Pair<Int?, AttributeInfo>> {
    override fun getValue(
        thisRef: T,
        property: KProperty<*>
    ): Pair<Int?, AttributeInfo> {
        // An absent id gives a null status, and every branch below then yields null through the
        // safe calls.
        val status = attributes[apiKey.id]
        val clazz: KClass<*> = Int::class
        // Picks the proto value field that matches the requested type
        val value: Any? = when (clazz) {
            // Because clazz is Int::class, this branch is the one that matches: the proto intValue
            // is converted with toInt(), so a stored 80 becomes the Int 80.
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
        // getInfo is called as an extension on the possibly null status, and the safe cast keeps
        // only Int results, so any other branch outcome would come back as null.
        return (value as? Int) to status.getInfo()
    }
}
