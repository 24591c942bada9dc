package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import java.util.Date

/**
 * Only daysOfWeek is required, and every other bound defaults to null. Paired min and max values
 * are never checked against each other.
 */
data class TariffRestriction(
    val daysOfWeek: List<Day>,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val minDuration: Int? = null,
    val maxDuration: Int? = null,
    val minKwh: Float? = null,
    val maxKwh: Float? = null,
    val minPower: Float? = null,
    val maxPower: Float? = null
)
