/*
 * Exposes one vehicle attribute as a read-only property: the status stored in the attribute map
 * under the API key's id is read as a nullable Boolean. That value is returned paired with the
 * info that getInfo derives from the same status object.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Reads the status stored under [apiKey] in [attributes] and exposes its value as [Boolean]
 * together with the attribute info of that status.
 */
@Suppress("UNCHECKED_CAST", "unused", "MemberVisibilityCanBePrivate")
class GenericKeyBooleanAttributeDelegate<T, V>(
    private val attributes: Map<T, Any?>,
    private val apiKey: ApiVehicleKey
) : ReadOnlyProperty<Any?, Pair<Boolean?, Any>> {
    /**
     * Nothing is cached: every property read repeats the map lookup, so the value follows whatever
     * the map holds at the time of access.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Pair<Boolean?, Any> {
        // The key is apiKey.id cast unchecked to T. An absent key gives a null status, while a
        // non-null entry of another type throws ClassCastException here.
        val status = attributes[apiKey.id as T] as VehicleEvents.VehicleAttributeStatus?
        val valueClass: KClass<*> = Boolean::class
        // Because valueClass is fixed to Boolean::class, this selection yields status?.boolValue,
        // or null when status is null. The trailing safe cast turns any non-Boolean result into
        // null instead of throwing.
        val value = when (valueClass) {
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
        } as? Boolean

        // The info half is built from the same status even when the value is null, so both parts
        // come from a single lookup.
        return Pair(value, getInfo(status))
    }
}
