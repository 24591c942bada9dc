package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2CustomerComment
import com.rallerio.mmcharge.common.chargingStation.CustomerComment

/**
 * author becomes name and comment becomes body. Site comments keep their source order.
 */
internal fun EMSP2CustomerComment.asCustomerComment() = CustomerComment(
    name = author,
    body = comment,
    date = timestampDate,
    siteComments = siteComments.map { it.asSiteComment() },
)
