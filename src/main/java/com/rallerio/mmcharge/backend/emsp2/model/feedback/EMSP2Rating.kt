/*
 * Holds one rating's integer score, its id and its raw timestamp string.
 */
package com.rallerio.mmcharge.backend.emsp2.model.feedback

import com.rallerio.mmcharge.backend.dateFormatter.DateFormatterUtil
import com.rallerio.mmcharge.backend.json.JsonObject
import java.util.Date

@JsonObject
data class EMSP2Rating(
    val rating: Int,
    val ratedAt: String,
    val ratingId: String
) {
    /**
     * Parsed from ratedAt on each read and never cached, so the result may be null.
     */
    val ratedAtDate: Date?
        get() = DateFormatterUtil.parseInternetDate(ratedAt)

    companion object
}
