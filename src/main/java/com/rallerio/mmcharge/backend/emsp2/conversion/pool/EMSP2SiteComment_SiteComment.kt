/*
 * Maps an EMSP2SiteComment to a SiteComment, taking the timestamp from timestampDate.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2SiteComment
import com.rallerio.mmcharge.common.chargingStation.SiteComment

fun EMSP2SiteComment.asSiteComment() = SiteComment(
    comment = comment,
    timestamp = timestampDate
)
