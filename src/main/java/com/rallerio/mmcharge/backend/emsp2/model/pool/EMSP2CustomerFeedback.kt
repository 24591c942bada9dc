/*
 * Groups a comment count, a rating and the comments; nothing ties numberOfComments to the list's
 * size.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2CustomerFeedback(
    val numberOfComments: Int,
    val rating: Double,
    val customerComments: List<EMSP2CustomerComment>
)
