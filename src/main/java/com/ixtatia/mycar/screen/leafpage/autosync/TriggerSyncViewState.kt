/*
 * State of the trigger button; timerDuration is the remaining wait in milliseconds, and zero
 * whenever the button is enabled.
 */
package com.ixtatia.mycar.screen.leafpage.autosync

data class TriggerSyncViewState(
    val isVisible: Boolean,
    val isEnabled: Boolean,
    val timerDuration: Long
)
