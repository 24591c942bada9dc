package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2CustomerFeedback
import com.rallerio.mmcharge.common.chargingStation.CustomerFeedback

/**
 * numberOfComments comes from numberOfComments, not comments.size, so the two can differ.
 */
internal fun EMSP2CustomerFeedback.asCustomerFeedback() = CustomerFeedback(
    numberOfComments = numberOfComments,
    rating = rating,
    comments = customerComments.map { it.asCustomerComment() },
)
