/*
 * Reads one attribute from a VehicleAttributesMap as an Int and pairs it with that attribute's
 * info. Both are worked out again on each property access.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import com.ixtatia.mbprotokit.mapping.car.getInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

internal class ZevStatusIntAttributeDelegate<T : Any, V : Any>(
  private val attributes: VehicleAttributesMap,
  private val apiKey: ApiVehicleKey,
) : ReadOnlyProperty<Any?, Pair<Int?, ZevStatusInfo?>> {

  override fun getValue(
    thisRef: Any?,
    property: KProperty<*>
  ): Pair<Int?, ZevStatusInfo?> {

    // A missing key gives a null status, which carries through to a null value, and getInfo is
    // still called with that null.
    val status = attributes[apiKey.id]
    // Picks the attribute value field that matches the delegated value type.
    val className: KClass<*> = Int::class
    val value = when (className) {
      // If intValue is a Long, toInt keeps only its low 32 bits, so 4294967295 reads as -1.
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
    // An absent attribute, or one without info, is reported with the not-received status rather
    // than a null info.
    return Pair(value, status.getInfo())
  }
}
