/*
 * Models one charging pool as a single immutable data class. It combines the content provider,
 * location, station and EVSE counts, opening times, customer feedback, payment methods and
 * capabilities. Nested values use the pool's own model types, and enum-like fields are wrapped in
 * GenericEnum.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.emsp2.model.generic.EMSP2ChargeMode
import com.rallerio.mmcharge.backend.emspshared.model.EMSPSurrounding
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Fields with no default must be passed: identifier, contentProvider, poolType,
 * addressGeoLocation, stationCount, evseCount, availability and eqRecommended. Lists default to
 * empty and optional objects to null. The JSON keys id, isOpen and access fill identifier,
 * openState and accessType. twentyFourSeven is a nullable Boolean, so it can be true, false or
 * unset.
 */
@JsonObject
data class EMSP2Pool(
    @SerializedName(value = "id")
    val identifier: String,
    val timeZone: String? = null,
    val contentProvider: EMSP2ContentProvider,
    val operator: EMSP2Operator? = null,
    val poolType: GenericEnum<EMSP2PoolType>,
    val contacts: List<EMSP2Contact> = emptyList(),
    val addressGeoLocation: EMSP2AddressGeoLocation,
    val localizedNames: List<EMSP2LocalizedText> = emptyList(),
    val localizedDescriptions: List<EMSP2LocalizedText> = emptyList(),
    val stationCount: EMSP2AvailableCount,
    val customerFeedback: EMSP2CustomerFeedback? = null,
    val evseCount: EMSP2AvailableCount,
    val stations: List<EMSP2ReducedStation> = emptyList(),
    val images: List<EMSP2Image> = emptyList(),
    val surroundings: List<GenericEnum<EMSPSurrounding>> = emptyList(),
    val authenticationMethods: List<GenericEnum<EMSP2AuthenticationMethod>> = emptyList(),
    val availabilityStatistics: List<EMSP2AvailabilityStatistics> = emptyList(),
    val chargingModes: List<GenericEnum<EMSP2ChargeMode>> = emptyList(),
    val twentyFourSeven: Boolean? = null,
    @SerializedName(value = "isOpen")
    val openState: GenericEnum<EMSP2OpenState> = GenericEnum.Some(EMSP2OpenState.Unknown),
    val openingTimeExceptions: List<EMSP2OpeningTimeException> = emptyList(),
    val regularOpeningTimes: List<EMSP2RegularOpeningTime> = emptyList(),
    val paymentMethods: List<GenericEnum<EMSP2PaymentMethod>> = emptyList(),
    val availability: GenericEnum<EMSP2Availability>,
    @SerializedName(value = "access")
    val accessType: GenericEnum<EMSP2AccessType> = GenericEnum.Some(EMSP2AccessType.Unknown),
    val otherCapabilities: List<GenericEnum<EMSP2OtherCapability>> = emptyList(),
    val eqRecommended: Boolean
) {
    // Empty, but it lets companion extensions be declared on the pool type.
    companion object
}
