/*
 * One customer comment with optional author and timestamp, plus site comments.
 */
package com.rallerio.mmcharge.common.chargingStation

import java.util.Date

data class CustomerComment(
    val author: String?,
    val comment: String,
    val timestamp: Date?,
    val siteComments: List<SiteComment>
)
