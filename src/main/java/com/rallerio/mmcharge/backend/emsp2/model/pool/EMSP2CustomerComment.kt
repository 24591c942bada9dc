/*
 * Holds one customer comment, its raw timestamp string and its per-site remarks.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.dateFormatter.DateFormatterUtil
import com.rallerio.mmcharge.backend.json.JsonObject

import java.util.Date

@JsonObject
data class EMSP2CustomerComment(
    val author: String?,
    val comment: String,
    val timestamp: String,
    val siteComments: List<EMSP2SiteComment>
) {
    /**
     * Parsed again on every access rather than stored, and the result is nullable, so callers must
     * handle a missing date.
     */
    val timestampDate: Date?
        get() = DateFormatterUtil.parseInternetDate(timestamp)
}
