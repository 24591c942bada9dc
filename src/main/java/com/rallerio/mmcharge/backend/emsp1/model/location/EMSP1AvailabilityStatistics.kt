/*
 * Attaches a list of float history values to a weekday; weekday must always be given, while
 * history defaults to empty.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1AvailabilityStatistics(
    val history: List<Float> = emptyList(),
    val weekday: GenericEnum<EMSP1Weekday>
)
