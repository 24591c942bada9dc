/*
 * Weekly opening window, with from and to times; weekDays defaults to empty.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1RegularHours(
        val fromTime: String,
        val toTime: String,
        val weekDays: List<String> = listOf()
)
