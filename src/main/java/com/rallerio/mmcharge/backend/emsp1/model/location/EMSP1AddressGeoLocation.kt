/*
 * Bundles an optional address and geolocation with a location type and localized names; omitted
 * values default to null, an Unknown type and an empty list.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1AddressGeoLocation(
    val address: EMSP1Address? = null,
    val geoLocation: EMSP1GeoLocation? = null,
    val locationType: GenericEnum<EMSP1LocationType> = GenericEnum.Some(EMSP1LocationType.Unknown),
    val names: List<EMSP1LocalizedName> = listOf(),
)
