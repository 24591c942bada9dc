/*
 * Wraps the session id string in its own type, so it cannot be passed where another String is
 * expected.
 */
package com.rallerio.mmcharge.common.chargingSession

data class ChargingSessionId(
    val id: String
)
