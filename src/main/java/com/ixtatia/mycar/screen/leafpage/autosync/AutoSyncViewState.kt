/*
 * State for the screen: whether the switch is shown, its value (null when unknown), and the
 * trigger button.
 */
package com.ixtatia.mycar.screen.leafpage.autosync

data class AutoSyncViewState(
    val isAutoSyncControlAvailable : Boolean,
    val isAutoSyncOn: Boolean? = null,
    val triggerSyncViewState: TriggerSyncViewState
)
