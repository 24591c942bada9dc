/*
 * Pairs a session state with the Date it applies to; message and code default to null.
 */
package com.rallerio.mmcharge.common.chargingSession

import java.util.Date

data class ChargingSessionActivity(
    val state: ChargingSessionState,
    val timestamp: Date,
    val message: String? = null,
    val code: String? = null
)
