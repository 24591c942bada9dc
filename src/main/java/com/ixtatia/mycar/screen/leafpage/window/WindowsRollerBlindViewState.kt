/*
 * Holds optional states for the left, right and rear roller blinds; each defaults to null when no
 * state is given.
 */
package com.ixtatia.mycar.screen.leafpage.window

import com.ixtatia.mycar.screen.leafpage.window.rollerblinds.WindowsRollerBlindState

data class WindowsRollerBlindViewState(
    val leftRollerBlindState: WindowsRollerBlindState? = null,
    val rightRollerBlindState: WindowsRollerBlindState? = null,
    val rearRollerBlindState: WindowsRollerBlindState? = null
)
