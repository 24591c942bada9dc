/*
 * Three remote key states; UNKNOWN selects the unknown-status icon in
 * RemoteKeyDeactivationViewState.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

enum class RemoteKeyState {
    ACTIVE_KEYS, DEACTIVATED_KEYS, UNKNOWN
}
