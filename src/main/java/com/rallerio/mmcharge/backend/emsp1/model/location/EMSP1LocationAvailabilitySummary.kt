/*
 * Pairs an optional EVSE count with an availability state, which defaults to null and Unknown when
 * omitted.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1LocationAvailabilitySummary(
    val numberOfEvses: Int? = null,
    val availability: GenericEnum<EMSP1AvailabilityState> = GenericEnum.Some(EMSP1AvailabilityState.Unknown)
)
