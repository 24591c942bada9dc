/*
 * Supplies a generic read-only property delegate that pulls one charging break clock timer value
 * out of a vehicle attribute status and hands it to a caller-supplied mapping function. The mapped
 * result is paired with the info that getInfo derives from the same status. Every read of the
 * delegated property repeats the map lookup, the extraction and the mapping, so mapStrategy runs
 * once per read.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads the attribute stored under [apiKey] as a charging break clock timer, converts it with
 * [mapStrategy] and pairs the result with its attribute info.
 */
class ChargingBreakClockTimerDelegate<T>(
    private val attributes: Map<String, VehicleEvents.VehicleAttributeStatus>,
    private val apiKey: ApiVehicleKey,
    private val mapStrategy: (VehicleEvents.ChargingBreakClockTimerValue?) -> T?
) : ReadOnlyProperty<Any?, Pair<T?, Any?>> {
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Pair<T?, Any?> {
        // A key missing from the map yields a null status, which then flows through as a null
        // timer value.
        val status = attributes[apiKey.id]
        // Because the subject is the constant class of ChargingBreakClockTimerValue, only the
        // branch that calls getChargingBreakClockTimer can match.
        val value: VehicleEvents.ChargingBreakClockTimerValue? = when (VehicleEvents.ChargingBreakClockTimerValue::class) {
            Int::class -> status?.getIntValue()?.toInt() as? VehicleEvents.ChargingBreakClockTimerValue
            Long::class -> status?.getIntValue() as? VehicleEvents.ChargingBreakClockTimerValue
            Boolean::class -> status?.getBoolValue() as? VehicleEvents.ChargingBreakClockTimerValue
            String::class -> status?.getStringValue() as? VehicleEvents.ChargingBreakClockTimerValue
            Double::class -> status?.getDoubleValue() as? VehicleEvents.ChargingBreakClockTimerValue
            VehicleEvents.TemperaturePointsValue::class -> status?.getTemperaturePointsValue() as? VehicleEvents.ChargingBreakClockTimerValue
            VehicleEvents.WeekdayTariffValue::class -> status?.getWeekdayTariffValue() as? VehicleEvents.ChargingBreakClockTimerValue
            VehicleEvents.WeekendTariffValue::class -> status?.getWeekendTariffValue() as? VehicleEvents.ChargingBreakClockTimerValue
            VehicleEvents.StateOfChargeProfileValue::class -> status?.getStateOfChargeProfileValue() as? VehicleEvents.ChargingBreakClockTimerValue
            VehicleEvents.EcoHistogramValue::class -> status?.getEcoHistogramValue() as? VehicleEvents.ChargingBreakClockTimerValue
            VehicleEvents.WeeklyProfileValue::class -> status?.getWeeklyProfileValue() as? VehicleEvents.ChargingBreakClockTimerValue
            VehicleEvents.ChargeProgramsValue::class -> status?.getChargeProgramsValue() as? VehicleEvents.ChargingBreakClockTimerValue
            VehicleEvents.SpeedAlertConfigurationValue::class -> status?.getSpeedAlertConfigurationValue() as? VehicleEvents.ChargingBreakClockTimerValue
            VehicleEvents.WeeklySettingsHeadUnitValue::class -> status?.getWeeklySettingsHeadUnitValue() as? VehicleEvents.ChargingBreakClockTimerValue
            // The safe cast gives null when the status is null or the getter's result is not a
            // ChargingBreakClockTimerValue.
            VehicleEvents.ChargingBreakClockTimerValue::class -> status?.getChargingBreakClockTimer() as? VehicleEvents.ChargingBreakClockTimerValue
            VehicleEvents.ChargingPowerControl::class -> status?.chargingPowerControl as? VehicleEvents.ChargingBreakClockTimerValue
            else -> null
        }
        // mapStrategy is called even when value is null, so the first element is whatever the
        // strategy returns for null. For example, a strategy that maps null to an empty list turns
        // a missing attribute into an empty list instead of null, while the info half is still
        // computed from the possibly null status.
        return mapStrategy(value) to status.getInfo()
    }
}
