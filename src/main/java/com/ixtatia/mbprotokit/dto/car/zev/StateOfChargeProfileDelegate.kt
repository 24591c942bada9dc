/*
 * Exposes one vehicle attribute as a read-only delegated property by reading its state-of-charge
 * profile and converting it with a caller-supplied function. On each read the delegate looks up
 * the status by the key's id and takes the stateOfChargeProfileValue field. It then passes that
 * field, possibly null, through mapStrategy and pairs the result with the attribute's info.
 * Because nothing is cached, every access runs the lookup and the mapping again.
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
import kotlin.reflect.KProperty

class StateOfChargeProfileDelegate<T, V>(
    private val attributes: Map<String, VehicleAttributeStatus?>,
    private val apiKey: ApiVehicleKey,
    private val mapStrategy: (StateOfChargeProfileValue?) -> T?
) : ReadOnlyProperty<Any?, Pair<T?, VehicleAttributeInfo?>> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Pair<T?, VehicleAttributeInfo?> {
        val attribute = attributes[apiKey.id]
        // The subject is the constant StateOfChargeProfileValue::class, so only its branch can
        // match and the other branches are never taken.
        val sourceValue = when (StateOfChargeProfileValue::class) {
            Int::class -> attribute?.intValue?.toInt()
            Long::class -> attribute?.intValue
            Boolean::class -> attribute?.boolValue
            String::class -> attribute?.stringValue
            Double::class -> attribute?.doubleValue
            TemperaturePointsValue::class -> attribute?.temperaturePointsValue
            WeekdayTariffValue::class -> attribute?.weekdayTariffValue
            WeekendTariffValue::class -> attribute?.weekendTariffValue
            StateOfChargeProfileValue::class -> attribute?.stateOfChargeProfileValue
            EcoHistogramValue::class -> attribute?.ecoHistogramValue
            WeeklyProfileValue::class -> attribute?.weeklyProfileValue
            ChargeProgramsValue::class -> attribute?.chargeProgramsValue
            SpeedAlertConfigurationValue::class -> attribute?.speedAlertConfigurationValue
            WeeklySettingsHeadUnitValue::class -> attribute?.weeklySettingsHeadUnitValue
            ChargingBreakClockTimerValue::class -> attribute?.chargingBreakClockTimer
            ChargingPowerControl::class -> attribute?.chargingPowerControl
            else -> null
        }

        // The safe cast yields null rather than throwing on a mismatched value, and that null
        // still reaches mapStrategy.
        return mapStrategy(sourceValue as? StateOfChargeProfileValue) to attribute.getInfo()
    }
}
