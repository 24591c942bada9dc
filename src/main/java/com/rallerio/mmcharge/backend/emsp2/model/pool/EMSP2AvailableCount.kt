/*
 * Counts total, available and not-available items, first overall and then split into AC and DC, as
 * a JSON object.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2AvailableCount(
    val total: Int,
    val available: Int,
    val notAvailable: Int,
    val totalAc: Int,
    val availableAc: Int,
    val notAvailableAc: Int,
    val totalDc: Int,
    val availableDc: Int,
    val notAvailableDc: Int,
) {
    companion object
}
