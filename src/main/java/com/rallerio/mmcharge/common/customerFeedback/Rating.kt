/*
 * Holds an integer rating with nullable time; empty companion accepts extensions.
 */
package com.rallerio.mmcharge.common.customerFeedback

import java.util.Date

data class Rating(
    val ratingId: RatingId,
    val rating: Int,
    val ratedAt: Date?
) {
    companion object
}
