/*
 * Supplies a read-only property delegate that looks up one vehicle attribute status by the key's
 * id and returns its boolean value paired with the info that getInfo derives from that status.
 * Each read of the delegated property repeats the lookup against the map it was given, so later
 * changes to that map are seen.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads the attribute stored under [apiKey] as a [Boolean], paired with its attribute info.
 */
class CastingBooleanAttributeDelegate(
    private val attributes: Map<String, VehicleEvents.VehicleAttributeStatus>,
    private val apiKey: ApiVehicleKey
) : ReadOnlyProperty<Any?, Pair<Boolean?, Any?>> {
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Pair<Boolean?, Any?> {
        // A key that is absent from the map gives a null status, which turns the value into null
        // through the safe calls below but is still handed to getInfo.
        val status = attributes[apiKey.id]
        // The when subject is the constant Boolean::class, so only the Boolean branch can match
        // and the other branches are never taken.
        val value: Boolean? = when (Boolean::class) {
            Int::class -> status?.getIntValue()?.toInt() as? Boolean
            Long::class -> status?.getIntValue() as? Boolean
            // The safe cast yields null either when the status is null or when the bool getter's
            // result is not a Boolean, so a failed read never throws here.
            Boolean::class -> status?.getBoolValue() as? Boolean
            String::class -> status?.getStringValue() as? Boolean
            Double::class -> status?.getDoubleValue() as? Boolean
            VehicleEvents.TemperaturePointsValue::class -> status?.getTemperaturePointsValue() as? Boolean
            VehicleEvents.WeekdayTariffValue::class -> status?.getWeekdayTariffValue() as? Boolean
            VehicleEvents.WeekendTariffValue::class -> status?.getWeekendTariffValue() as? Boolean
            VehicleEvents.StateOfChargeProfileValue::class -> status?.getStateOfChargeProfileValue() as? Boolean
            VehicleEvents.EcoHistogramValue::class -> status?.getEcoHistogramValue() as? Boolean
            VehicleEvents.WeeklyProfileValue::class -> status?.getWeeklyProfileValue() as? Boolean
            VehicleEvents.ChargeProgramsValue::class -> status?.getChargeProgramsValue() as? Boolean
            VehicleEvents.SpeedAlertConfigurationValue::class -> status?.getSpeedAlertConfigurationValue() as? Boolean
            VehicleEvents.WeeklySettingsHeadUnitValue::class -> status?.getWeeklySettingsHeadUnitValue() as? Boolean
            VehicleEvents.ChargingBreakClockTimerValue::class -> status?.getChargingBreakClockTimer() as? Boolean
            VehicleEvents.ChargingPowerControl::class -> status?.chargingPowerControl as? Boolean
            else -> null
        }
        // getInfo is called on the possibly null status without a safe call, so the info half of
        // the pair is produced even when no attribute was found.
        return value to status.getInfo()
    }
}
