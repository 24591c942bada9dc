/*
 * Gives a delegated property an Int read of one vehicle attribute together with that attribute's
 * info. Every read fetches the entry under the key's id, converts intValue to Int through the
 * clazz switch and pairs it with status.getInfo(). The map is consulted on every access with no
 * cached result. The class behaves the same as UntypedMapIntAttributeDelegate in this package.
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
 * Keeps only the map and key passed in and adds no state of its own between reads.
 */
class UntypedMapIntAttributeDelegateCopy<T, V>(
    private val attributes: Map<Any?, Any?>,
    private val apiKey: ApiVehicleKey
) : ReadOnlyProperty<Any?, Pair<Int?, Any?>> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Pair<Int?, Any?> {
        // No entry leaves status null, which carries through to a null Int, and a value that is
        // not a VehicleAttributeStatus fails the cast with ClassCastException.
        val status = attributes[apiKey.id] as VehicleAttributeStatus?
        val clazz: KClass<*> = Int::class
        // clazz is Int::class, so the result is status?.intValue?.toInt().
        val value = when (clazz) {
            // Should intValue be a Long, toInt truncates it to 32 bits, turning 4294967297 into 1.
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
        // as? Int yields null instead of an exception for a non-Int value. getInfo is called even
        // when status is null.
        return (value as? Int) to status.getInfo()
    }
}
