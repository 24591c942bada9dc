/*
 * Reads one vehicle attribute as an Int for a delegated property. On each read the delegate looks
 * up its key's id in the attribute map and picks intValue through the clazz switch. It narrows
 * that to Int and pairs it with what getInfo returns for the same status. No result is cached, so
 * each access sees the map as it is then.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents.ChargeProgramsValue
import com.ixtatia.mbprotokit.generated.VehicleEvents.ChargingBreakClockTimerValue
import com.ixtatia.mbprotokit.generated.VehicleEvents.ChargingPowerControl
import com.ixtatia.mbprotokit.generated.VehicleEvents.EcoHistogramValue
import com.ixtatia.mbprotokit.generated.VehicleEvents.SpeedAlertConfigurationValue
import com.ixtatia.mbprotokit.generated.VehicleEvents.StateOfChargeProfileValue
import com.ixtatia.mbprotokit.generated.VehicleEvents.TemperaturePointsValue
import com.ixtatia.mbprotokit.generated.VehicleEvents.VehicleAttributeStatus
import com.ixtatia.mbprotokit.generated.VehicleEvents.WeekdayTariffValue
import com.ixtatia.mbprotokit.generated.VehicleEvents.WeekendTariffValue
import com.ixtatia.mbprotokit.generated.VehicleEvents.WeeklyProfileValue
import com.ixtatia.mbprotokit.generated.VehicleEvents.WeeklySettingsHeadUnitValue
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class UntypedMapIntAttributeDelegate<T, V>(
    private val attributes: Map<Any?, Any?>,
    private val apiKey: ApiVehicleKey
) : ReadOnlyProperty<Any?, Pair<Int?, Any?>> {
    /**
     * thisRef and property are not consulted, so the result depends only on attributes and apiKey.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Pair<Int?, Any?> {
        // A missing key gives a null status and so a null value, and an entry of another type
        // makes the cast throw ClassCastException.
        val status = attributes[apiKey.id] as VehicleAttributeStatus?
        val clazz: KClass<*> = Int::class
        // Because clazz is Int::class, the when yields status?.intValue?.toInt(), or null without
        // a status.
        val value = when (clazz) {
            // If intValue is a Long, toInt keeps the low 32 bits: 4294967297 becomes 1 and
            // 2147483648 becomes -2147483648.
            Int::class -> status?.intValue?.toInt()
            Long::class -> status?.intValue
            Boolean::class -> status?.boolValue
            String::class -> status?.stringValue
            Double::class -> status?.doubleValue
            TemperaturePointsValue::class -> status?.temperaturePointsValue
            WeekdayTariffValue::class -> status?.weekdayTariffValue
            WeekendTariffValue::class -> status?.weekendTariffValue
            StateOfChargeProfileValue::class -> status?.stateOfChargeProfileValue
            EcoHistogramValue::class -> status?.ecoHistogramValue
            WeeklyProfileValue::class -> status?.weeklyProfileValue
            ChargeProgramsValue::class -> status?.chargeProgramsValue
            SpeedAlertConfigurationValue::class -> status?.speedAlertConfigurationValue
            WeeklySettingsHeadUnitValue::class -> status?.weeklySettingsHeadUnitValue
            ChargingBreakClockTimerValue::class -> status?.chargingBreakClockTimer
            ChargingPowerControl::class -> status?.chargingPowerControl
            else -> null
        }
        // as? turns a non-Int value into null rather than throwing. getInfo is still called when
        // status is null.
        return (value as? Int) to status.getInfo()
    }
}
