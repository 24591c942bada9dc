/*
 * Supplies a read-only property delegate that fetches one vehicle attribute status by the key's id
 * and returns its integer value paired with the info that getInfo builds from that status. The
 * lookup runs again on every read of the delegated property, so nothing is cached between reads.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads the attribute stored under [apiKey] as an [Int], paired with its attribute info.
 */
class CastingIntAttributeDelegate(
    private val attributes: Map<String, VehicleEvents.VehicleAttributeStatus>,
    private val apiKey: ApiVehicleKey
) : ReadOnlyProperty<Any?, Pair<Int?, Any?>> {
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Pair<Int?, Any?> {
        // A missing key gives a null status, so the value becomes null while the info is still
        // computed from that null.
        val status = attributes[apiKey.id]
        // With the constant subject Int::class, only the Int branch can match and the remaining
        // branches are never reached.
        val value: Int? = when (Int::class) {
            // The int getter's result is narrowed with toInt() before the safe cast, and a null
            // status short-circuits the whole chain to null.
            Int::class -> status?.getIntValue()?.toInt() as? Int
            Long::class -> status?.getIntValue() as? Int
            Boolean::class -> status?.getBoolValue() as? Int
            String::class -> status?.getStringValue() as? Int
            Double::class -> status?.getDoubleValue() as? Int
            VehicleEvents.TemperaturePointsValue::class -> status?.getTemperaturePointsValue() as? Int
            VehicleEvents.WeekdayTariffValue::class -> status?.getWeekdayTariffValue() as? Int
            VehicleEvents.WeekendTariffValue::class -> status?.getWeekendTariffValue() as? Int
            VehicleEvents.StateOfChargeProfileValue::class -> status?.getStateOfChargeProfileValue() as? Int
            VehicleEvents.EcoHistogramValue::class -> status?.getEcoHistogramValue() as? Int
            VehicleEvents.WeeklyProfileValue::class -> status?.getWeeklyProfileValue() as? Int
            VehicleEvents.ChargeProgramsValue::class -> status?.getChargeProgramsValue() as? Int
            VehicleEvents.SpeedAlertConfigurationValue::class -> status?.getSpeedAlertConfigurationValue() as? Int
            VehicleEvents.WeeklySettingsHeadUnitValue::class -> status?.getWeeklySettingsHeadUnitValue() as? Int
            VehicleEvents.ChargingBreakClockTimerValue::class -> status?.getChargingBreakClockTimer() as? Int
            VehicleEvents.ChargingPowerControl::class -> status?.chargingPowerControl as? Int
            else -> null
        }
        // The pair always carries getInfo's result for the status, even when the value half is
        // null.
        return value to status.getInfo()
    }
}
