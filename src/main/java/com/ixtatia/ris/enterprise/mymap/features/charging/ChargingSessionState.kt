/*
 * The states that a library session's recent activity state converts to.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

enum class ChargingSessionState {
    STOPPED, STOPPING, COMPLETED, PENDING, STARTED, WAITING_FOR_USER, FAILED
}
