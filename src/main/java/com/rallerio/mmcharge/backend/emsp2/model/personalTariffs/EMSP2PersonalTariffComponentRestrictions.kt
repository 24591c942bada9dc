/*
 * Describes optional limits on a personal tariff component by time of day, date, energy, power,
 * duration and weekday, and any of them may be absent. Dates arrive as raw strings under the keys
 * startDate and endDate and are parsed only when read.
 */
package com.rallerio.mmcharge.backend.emsp2.model.personalTariffs

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.dateFormatter.DateFormatterUtil
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject
import java.util.Date

@JsonObject
data class EMSP2PersonalTariffComponentRestrictions(
    val startTime: String?,
    val endTime: String?,
    @SerializedName("startDate") val startDateRaw: String?,
    @SerializedName("endDate") val endDateRaw: String?,
    val minKwh: Float?,
    val maxKwh: Float?,
    val minPower: Float?,
    val maxPower: Float?,
    val minDuration: Int?,
    val maxDuration: Int?,
    val dayOfWeek: List<GenericEnum<EMSP2WeekDay>> = emptyList(),
) {
    /**
     * Parsed again on each read, and null when the raw string is null.
     */
    val startDate: Date?
        get() = startDateRaw?.let { DateFormatterUtil.parseInternetDate(it) }
    val endDate: Date?
        get() = endDateRaw?.let { DateFormatterUtil.parseInternetDate(it) }
}
