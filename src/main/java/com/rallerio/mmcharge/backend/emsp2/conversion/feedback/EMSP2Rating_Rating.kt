package com.rallerio.mmcharge.backend.emsp2.conversion.feedback

import com.rallerio.mmcharge.backend.emsp2.model.feedback.EMSP2Rating
import com.rallerio.mmcharge.common.customerFeedback.Rating
import com.rallerio.mmcharge.common.customerFeedback.RatingId

internal fun EMSP2Rating.asRating(): Rating {
    // Takes ratedAtDate as ratedAt and wraps the raw id in RatingId.
    return Rating(
        ratingId = RatingId(ratingId),
        rating = rating,
        ratedAt = ratedAtDate
    )
}
