/*
 * Carries a remote key state, the icon drawn for it, and two status flags.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import com.ixtatia.mycar.R

data class RemoteKeyDeactivationViewState(
    val state: RemoteKeyState,
    val icon: Int = if (state == RemoteKeyState.UNKNOWN) R.drawable.ic_unknown_status else R.drawable.ic_remotekey_icon,
    val hasCarAlarmEnabled: Boolean = false,
    val isBatteryLow: Boolean = false
)
