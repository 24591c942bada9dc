/*
 * Enumerates the lifecycle states a charging session can report.
 */
package com.rallerio.mmcharge.common.chargingSession

enum class ChargingSessionState {
    Pending,
    Failed,
    Active,
    Stopping,
    Stopped,
    Completed,
    WaitingForUser,
}
