package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.business.model.vehicle.unit.displayUnitOf
import com.ixtatia.mbprotokit.dto.car.AttributeInfo
import com.ixtatia.mbprotokit.dto.car.AttributeUnit
import com.ixtatia.mbprotokit.generated.VehicleEvents
import java.util.Date
import com.ixtatia.mbprotokit.dto.car.zev.ChargingBreakClockTimerActivationState as ProtoChargingBreakClockTimerActivationState
import com.ixtatia.mbprotokit.dto.car.zev.ZevTariff as ProtoZevTariff

/** An attribute of the update as a [VehicleAttribute] with its value unchanged. */
internal fun <T> Pair<T?, AttributeInfo?>.mapTo(): VehicleAttribute<T, Any?> = mapTo { it }

/** An attribute of the update as a [VehicleAttribute]; [convert] maps a value that is there. */
internal fun <T, R> Pair<T?, AttributeInfo?>.mapTo(convert: (T) -> R?): VehicleAttribute<R, Any?> {
    val info = second
    val unit = info?.unit
    return VehicleAttribute(
        status = info?.status.mapToStatus(),
        lastChanged = info?.lastChanged,
        value = first?.let(convert),
        unit = info?.takeIf { it.displayValue.isNotEmpty() || unit != null }?.let {
            VehicleAttribute.Unit(it.displayValue, unit?.displayUnitCase.mapToUnitCase(), unit?.getDisplayUnit<Any?>())
        }
    )
}

/** The status number of an attribute as [StatusEnum]; none counts as not received. */
internal fun Int?.mapToStatus(): StatusEnum = StatusEnum.values().getOrElse(this ?: StatusEnum.NOT_RECEIVED.ordinal) { StatusEnum.INVALID }

/** The unit of an attribute, if it has one. */
internal val AttributeInfo.unit: AttributeUnit?
    get() = if (hasDisplayUnit()) displayUnit else null

internal val AttributeInfo.lastChanged: Date?
    get() = timestampInMs.takeIf { it > 0 }?.let { Date(it) }

/** The kinds of unit are numbered alike in the update and in [DisplayUnitCase]. */
internal fun VehicleEvents.AttributeUnit.DisplayUnitCase?.mapToUnitCase(): DisplayUnitCase =
    DisplayUnitCase.values().getOrElse(this?.number ?: 0) { DisplayUnitCase.DISPLAYUNIT_NOT_SET }

/** The unit constant that the update names for this attribute. */
@Suppress("UNCHECKED_CAST")
internal fun <U> AttributeUnit.getDisplayUnit(): U? {
    val field = descriptorForType.findFieldByNumber(displayUnitCase.number) ?: return null
    return displayUnitOf(displayUnitCase.mapToUnitCase(), getField(field) as Int) as U?
}

internal fun toInt(value: Boolean) = value.toInt()

internal fun map(tariff: ProtoZevTariff) = tariff.map()

internal fun map(state: ProtoChargingBreakClockTimerActivationState?) = state.map()
