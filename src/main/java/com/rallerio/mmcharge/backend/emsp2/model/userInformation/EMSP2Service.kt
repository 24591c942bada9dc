/*
 * Holds one service subscription of a vehicle, which points back to its package subscription by
 * id. The three dates arrive as raw strings under shorter JSON keys, and the matching properties
 * below parse them with DateFormatterUtil.parseInternetDate.
 */
package com.rallerio.mmcharge.backend.emsp2.model.userInformation

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.dateFormatter.DateFormatterUtil
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2Service(
    val emspPackageSubscriptionId: String,
    val serviceId: String,
    @SerializedName("freeOfChargePeriodEnd")
    val freeOfChargePeriodEndRaw: String,
    @SerializedName("validationFrom")
    val validationFromRaw: String,
    @SerializedName("validationTo")
    val validationToRaw: String
) {
    /**
     * These getters have no backing field, so each read parses the raw string again and nothing is
     * cached.
     */
    val freeOfChargePeriodEnd
        get() = DateFormatterUtil.parseInternetDate(freeOfChargePeriodEndRaw)
    val validationFrom
        get() = DateFormatterUtil.parseInternetDate(validationFromRaw)
    val validationTo
        get() = DateFormatterUtil.parseInternetDate(validationToRaw)
}
