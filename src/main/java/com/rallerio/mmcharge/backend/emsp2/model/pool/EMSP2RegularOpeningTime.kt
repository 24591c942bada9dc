/*
 * Holds one weekly opening interval: from and to strings for a dayOfWeek number.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2RegularOpeningTime(
    val from: String,
    val to: String,
    val dayOfWeek: Int
)
