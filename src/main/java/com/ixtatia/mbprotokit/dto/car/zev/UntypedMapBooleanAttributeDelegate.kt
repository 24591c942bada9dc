/*
 * Reads one vehicle attribute as a Boolean for a delegated property. The delegate holds a map of
 * attribute statuses and a key. On each read it looks up the entry by the key's id, takes its
 * boolValue and pairs it with what getInfo returns for that status. Nothing is cached, so every
 * access repeats the lookup and sees the map's contents at that moment.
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

/**
 * Holds no state besides the map and key given at construction, so one instance can back any
 * number of reads of the same attribute.
 */
class UntypedMapBooleanAttributeDelegate<T, V>(
    private val attributes: Map<Any?, Any?>,
    private val apiKey: ApiVehicleKey
) : ReadOnlyProperty<Any?, Pair<Boolean?, Any?>> {
    /**
     * Uses neither thisRef nor property, so every property delegated to the same instance reads
     * the same attribute.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Pair<Boolean?, Any?> {
        // With no entry for the key, status is null and so is the value. An entry that is not a
        // VehicleAttributeStatus throws ClassCastException.
        val status = attributes[apiKey.id] as VehicleAttributeStatus?
        val clazz: KClass<*> = Boolean::class
        // With clazz fixed to Boolean::class, this when yields status?.boolValue, and a missing
        // entry gives null here.
        val value = when (clazz) {
            // If intValue is a Long, toInt keeps only its low 32 bits, so 4294967297 would come
            // out as 1.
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
        // as? Boolean gives null rather than throwing when value is not a Boolean. getInfo is
        // still called on a null status.
        return (value as? Boolean) to status.getInfo()
    }
}
