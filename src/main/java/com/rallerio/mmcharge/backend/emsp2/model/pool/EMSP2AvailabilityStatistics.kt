/*
 * Pairs a weekday, kept as a GenericEnum, with a list of float history values; the list defaults
 * to empty when not supplied.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.emsp2.model.personalTariffs.EMSP2WeekDay
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2AvailabilityStatistics(
    val history: List<Float> = emptyList(),
    val weekday: GenericEnum<EMSP2WeekDay>,
)
