/*
 * Pairs a comment with a raw timestamp string that timestampDate parses into a Date.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.dateFormatter.DateFormatterUtil
import com.rallerio.mmcharge.backend.json.JsonObject

import java.util.Date

@JsonObject
data class EMSP2SiteComment(
    val comment: String,
    val timestamp: String
) {
    /**
     * Has no backing field, so each read parses the string again.
     */
    val timestampDate: Date?
        get() = DateFormatterUtil.parseInternetDate(timestamp)
}
