package com.ixtatia.mmparkinglib.offstreet.network.response

import com.ixtatia.mmparkinglib.offstreet.utils.OffstreetParkingTrend
import com.ixtatia.mmparkinglib.offstreet.utils.OffstreetParkingVacancyLevel
import com.ixtatia.mmparkinglib.shared.utils.getTrendTypeEnum
import com.ixtatia.mmparkinglib.shared.utils.getVacancyLevelEnum
import com.google.gson.annotations.SerializedName

/**
 * Free and total spaces of an off-street spot, with its vacancy level and trend as sent.
 */
data class ParkingAvailabilities(
    @SerializedName("freeSpaces")
    val freeSpaces: Int?,
    @SerializedName("totalSpaces")
    val totalSpaces: Int?,
    @SerializedName("vacancyLevel")
    val vacancyLevel: String?,
    @SerializedName("vacancyLevelText")
    val vacancyLevelText: String?,
    @SerializedName("trend")
    val trend: String?
) {
    /**
     * Both stay null until updateParkingAvailabilityValues() runs, and keep their value when the
     * matching string is null.
     */
    var vacancyLevelEnum: OffstreetParkingVacancyLevel? = null
    var trendEnum: OffstreetParkingTrend? = null

    fun updateParkingAvailabilityValues() {
        vacancyLevel?.let { vacancyLevelEnum = it.getVacancyLevelEnum() }
        trend?.let { trendEnum = it.getTrendTypeEnum() }
    }
}
