/*
 * Models one location as an immutable data class that nests other EMSP1 types in its lists of
 * stations, images, contacts and statistics, with enum-valued fields wrapped in GenericEnum.
 * Value-based equality and copy come from the data class.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.emspshared.model.EMSPSurrounding
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Only accessType, addressGeoLocations, locationId, timeZone and weighting must be supplied. Every
 * other field defaults to an empty list, null or the Unknown category.
 */
@JsonObject
data class EMSP1Location (
    val accessType: GenericEnum<EMSP1AccessType>,
    val addressGeoLocations: List<EMSP1AddressGeoLocation>,
    val availabilityStatistics: List<EMSP1AvailabilityStatistics> = emptyList(),
    val availabilitySummary: List<EMSP1LocationAvailabilitySummary> = emptyList(),
    val contact: List<EMSP1Contact> = emptyList(),
    val contentProvider: GenericEnum<EMSP1ContentProvider>? = null,
    val cpoName: String? = null,
    val customerFeedback: EMSP1CustomerFeedback? = null,
    val descriptions: List<EMSP1LocalizedDescription> = emptyList(),
    val eqRecommended: Boolean? = null,
    val images: List<EMSP1Image> = emptyList(),
    val locationCategory: GenericEnum<EMSP1LocationCategory> = GenericEnum.Some(EMSP1LocationCategory.Unknown),
    val locationId: String,
    val numberOfIncompatibleEvses: Int? = null,
    val numberOfStations: Int? = null,
    val paymentMethods: List<GenericEnum<EMSP1PaymentMethod>> = emptyList(),
    val stations: List<EMSP1Station> = emptyList(),
    val surroundings: List<GenericEnum<EMSPSurrounding>> = emptyList(),
    val timeZone: String,
    val twentyfourseven: Boolean? = null,
    val weighting: Int
) {

    /**
     * The empty companion lets extension functions attach to EMSP1Location itself.
     */
    companion object
}
