package com.ixtatia.mbcarkit.business.model.vehicle

import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import java.util.Date

/**
 * One attribute of the vehicle's status: whether it is valid, when it last changed, its value and
 * how it is shown (display value and unit of type [U]).
 */
data class VehicleAttribute<T, U>(
    val status: StatusEnum,
    val lastChanged: Date?,
    val value: T?,
    val unit: Unit<U>?
) : VehicleAttributeValidity {
    override fun isValid() = status == StatusEnum.VALID
    override fun isNoValue() = status == StatusEnum.NO_VALUE

    data class Unit<out U>(val displayValue: String, val displayUnitCase: DisplayUnitCase, val displayUnit: U?)

    /** The vehicle sent the attribute as invalid (not merely without a value). */
    fun isInvalid() = status == StatusEnum.INVALID

    /** When the attribute last changed, in ms since the epoch; null when unknown. */
    fun timestamp(): Long? = lastChanged?.time
}

/** Whether an attribute's value can be used; the ordinal is the status number the vehicle sends. */
enum class StatusEnum {
    VALID, NOT_RECEIVED, INVALID, NOT_AVAILABLE, NO_VALUE;

    companion object {
        /** The status of the number the vehicle sends; null for none or an unknown number. */
        fun from(status: Int?): StatusEnum? = status?.let { values().getOrNull(it) }
    }
}
