package com.rallerio.mmcharge.backend.emsp1.model.personalTariffs

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.dateFormatter.DateFormatterUtil
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Weekday
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject
import java.util.Date

/**
 * Any restrictions of the price structure, such a time of day or floor price
 */
@JsonObject
@Suppress("unused")
data class EMSP1PersonalTariffRestriction(
    /**
     * Starting hour for charging, in 24h format such as 21:30
     */
    val startTime: String? = null,
    /**
     * Ending hour for charging, in 24h format such as 06:15
     */
    val endTime: String? = null,
    /**
     * Starting day for charging, in YYYY-mm-dd format such as 2018-05-04
     */
    @SerializedName(value = "startDate") val startDateRaw: String? = null,
    /**
     * Ending day for charging, in YYYY-mm-dd format such as 2018-05-04
     */
    @SerializedName(value = "endDate") val endDateRaw: String? = null,
    /**
     * Minimum energy charged before this price starts to apply, in kWh
     */
    val minKwh: Float? = null,
    /**
     * Maximum energy charged after this price applies, in kWh
     */
    val maxKwh: Float? = null,
    /**
     * Minimum power per session before this price starts to apply, in kW
     */
    val minPower: Float? = null,
    /**
     * Maximum power per session after this price applies, in kW
     */
    val maxPower: Float? = null,
    /**
     * Minimum duration per session before this price starts to apply, in minutes
     */
    val minDuration: Int? = null,
    /**
     * Maximum duration per session after this price applies, in minutes
     */
    val maxDuration: Int? = null,
    /**
     * The specific day of week that this price applies
     */
    val dayOfWeek: List<GenericEnum<EMSP1Weekday>> = emptyList(),
) {
    /**
     * Parsed again on every read because this getter has no backing field, so Gson never fills it
     * and callers should cache the result in loops. It is null when the startDate field was
     * missing.
     */
    val startDate: Date? get() = startDateRaw?.let { DateFormatterUtil.parseInternetDate(it) }
    /**
     * Like startDate, this is reparsed on each access from endDateRaw. A missing endDate gives
     * null. What an unparsable string gives depends on parseInternetDate.
     */
    val endDate: Date? get() = endDateRaw?.let { DateFormatterUtil.parseInternetDate(it) }
}
