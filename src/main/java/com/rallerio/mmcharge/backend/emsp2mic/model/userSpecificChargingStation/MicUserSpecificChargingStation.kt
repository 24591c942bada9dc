/*
 * JSON-mapped data class for a user-specific charging station: its id, location, optional
 * category, connector options, visibility and optional creation and modification timestamps.
 * Timestamps are stored as InternetDateString and turned into Date only through the derived
 * getters below.
 */
package com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation

import com.rallerio.mmcharge.backend.dateFormatter.DateFormatterUtil
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject
import java.util.Date

@JsonObject
data class MicUserSpecificChargingStation (

    val chargingStationId: String,

    val addressGeoLocation: MicUserSpecificAddressGeoLocation,

    val userSpecificCategory: GenericEnum<MicUserSpecificCategoryType>? = null,

    val connector: MicUserSpecificConnectorOptions,

    val visibility: GenericEnum<MicUserSpecificVisibilityStatusType>,

    val createdAt: InternetDateString? = null,

    val modifiedAt: InternetDateString? = null

    ) {

    /**
     * Parsed again on every read and not cached; null whenever createdAt is null, and
     * modifiedAtDate works the same way.
     */
    val createdAtDate: Date?
        get() = createdAt?.let { DateFormatterUtil.parseInternetDate(it) }

    val modifiedAtDate: Date?
        get() = modifiedAt?.let { DateFormatterUtil.parseInternetDate(it) }

    companion object
}
