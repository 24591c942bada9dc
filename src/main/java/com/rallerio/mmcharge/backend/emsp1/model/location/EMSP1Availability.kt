/*
 * Pairs a status with an optional last-update timestamp kept as a raw string; an omitted status
 * defaults to Unknown.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1Availability(
    val lastUpdateTimeStamp: String? = null,
    val status: GenericEnum<EMSP1AvailabilityState> = GenericEnum.Some(EMSP1AvailabilityState.Unknown)
)
