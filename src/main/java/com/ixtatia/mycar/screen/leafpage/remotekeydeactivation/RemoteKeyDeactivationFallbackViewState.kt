/*
 * Immutable pair of remote unlock flags, both false unless a caller sets them.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

data class RemoteKeyDeactivationFallbackViewState(
    val isRemoteUnlockServiceActivated: Boolean = false,
    val isRemoteUnlockingValid: Boolean = false
)
