/*
 * Records an open or closed flag for the span between two timestamp strings.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
public data class EMSP2OpeningTimeException(
    val open: Boolean,
    val from: String,
    val to: String
) {
    /**
     * Both ends use 24-hour time to the minute, without seconds or zone.
     */
    companion object {
        /**
         * Format used for [from]/[to] fields.
         */
        const val timeFormat = "yyyy-MM-dd'T'HH:mm"
    }
}
