/*
 * Backs a read-only delegated property whose value comes from the status stored under a vehicle
 * key in a loosely typed attribute map. Each read calls getValue, which looks the key up and casts
 * the entry to a status. It then takes the status's intValue as an Int, passes that through
 * mapStrategy and pairs the result with getInfo of the same status. Nothing is cached, so every
 * read reflects the map as it is at that moment.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Reads the status stored under [apiKey] in [attributes] as [Int], maps it with [mapStrategy]
 * and exposes the result together with the attribute info of that status.
 */
@Suppress("UNCHECKED_CAST", "unused", "MemberVisibilityCanBePrivate")
class GenericKeyMappedIntAttributeDelegate<T, V, R>(
    private val attributes: Map<T, Any?>,
    private val apiKey: ApiVehicleKey,
    private val mapStrategy: (Int?) -> R?
) : ReadOnlyProperty<Any?, Pair<R?, Any>> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Pair<R?, Any> {
        // The key's id is cast to T without a runtime check so it can index the map. The `as` cast
        // on the entry passes a missing key or a null entry through as null, but throws
        // ClassCastException for a non-null entry of another type.
        val status = attributes[apiKey.id as T] as VehicleEvents.VehicleAttributeStatus?
        val valueClass: KClass<*> = Int::class
        // Because valueClass is Int::class and when compares by equality, the Int branch is taken.
        // Value is intValue converted with toInt(), or null when status is null.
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
        } as? Int

        // A missing key still yields a pair: mapStrategy receives null and getInfo receives the
        // null status, so the mapper must accept null input.
        return Pair(mapStrategy(value), getInfo(status))
    }
}
