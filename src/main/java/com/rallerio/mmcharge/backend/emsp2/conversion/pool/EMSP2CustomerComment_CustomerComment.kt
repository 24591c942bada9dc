package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2CustomerComment
import com.rallerio.mmcharge.common.chargingStation.CustomerComment

/**
 * Site comments keep their source order.
 */
internal fun EMSP2CustomerComment.asCustomerComment() = CustomerComment(
    author = author,
    comment = comment,
    timestamp = timestampDate,
    siteComments = siteComments.map { it.asSiteComment() },
)
