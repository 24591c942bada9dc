/*
 * Immutable state of the departure-time screen; the defaults describe a blocking, disabled view
 * with no profiles, no next event and no status information.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

data class DepartureTimeViewState(
    val nextDepartureTime: DepartureTimeEvent? = null,
    val isDepartureModeDisabled: Boolean = true,
    val profiles: List<ProfileEntry> = emptyList(),
    val statusLineState: DepartureTimeStatusLineState = DepartureTimeStatusLineState.NO_INFO_AVAILABLE,
    val isBlocking: Boolean = true
)
