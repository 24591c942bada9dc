/*
 * Holds one comment's author, text, id and raw timestamp string for the feedback model.
 */
package com.rallerio.mmcharge.backend.emsp2.model.feedback

import com.rallerio.mmcharge.backend.dateFormatter.DateFormatterUtil
import com.rallerio.mmcharge.backend.json.JsonObject
import java.util.Date

@JsonObject
data class EMSP2Comment(
    val author: String,
    val comment: String,
    val commentedAt: String,
    val commentId: String
) {
    /**
     * Parsed again from commentedAt on every read, with nothing cached; callers must handle a null
     * result.
     */
    val commentedAtDate: Date?
        get() = DateFormatterUtil.parseInternetDate(commentedAt)

    companion object
}
