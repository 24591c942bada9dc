/*
 * Holds one station's location data: its EVSEs, geolocation, authentication type, capabilities,
 * contacts, descriptions and opening times. Only addressGeoLocation and stationId have no
 * defaults, so every construction must supply them, while lists default to empty.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * The authentication type defaults to Some wrapping Unknown rather than null, so an omitted value
 * still reads as a defined case.
 */
@JsonObject
data class EMSP1Station(
    val EVSEs: List<EMSP1Evse> = emptyList(),
    /**
     * Required
     * */
    val addressGeoLocation: EMSP1AddressGeoLocation,
    val authenticationType: GenericEnum<EMSP1AuthenticationType> = GenericEnum.Some(
        EMSP1AuthenticationType.Unknown,
    ),
    val capabilities: List<GenericEnum<EMSP1Capability>> = emptyList(),
    val contact: List<EMSP1Contact> = emptyList(),
    val descriptions: List<EMSP1LocalizedDescription> = emptyList(),
    val openingTimes: EMSP1OpeningTimes? = null,
    /**
     * Required
     * */
    val stationId: String,
    val twentyfourseven: Boolean? = null,
) {
    companion object
}
