/*
 * Pairs a rating with a comment count; both are required non-null integers.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1CustomerFeedback(
    val numberOfComments: Int,
    val rating: Int,
)
