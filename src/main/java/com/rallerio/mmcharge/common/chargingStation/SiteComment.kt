/*
 * Pairs comment text with a timestamp that may be null.
 */
package com.rallerio.mmcharge.common.chargingStation

import java.util.Date

data class SiteComment(
    val comment: String,
    val timestamp: Date?
)
