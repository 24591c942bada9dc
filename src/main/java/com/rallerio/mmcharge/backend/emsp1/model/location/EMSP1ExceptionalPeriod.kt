/*
 * Describes a date range with optional time strings; both date lists default to empty.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1ExceptionalPeriod(
    val beginDate: List<Int> = emptyList(),
    val endDate: List<Int> = emptyList(),
    val fromTime: String? = null,
    val toTime: String? = null,
)
