/*
 * Holds the page's roller-blind availability and each tab's view state, which are empty by
 * default.
 */
package com.ixtatia.mycar.screen.leafpage.window

data class WindowsViewState(
    val areRollerBlindsAvailable: Boolean = false,
    val windowsControlViewState: WindowsControlViewState? = null,
    val windowsRollerBlindViewState: WindowsRollerBlindViewState? = null,
)
