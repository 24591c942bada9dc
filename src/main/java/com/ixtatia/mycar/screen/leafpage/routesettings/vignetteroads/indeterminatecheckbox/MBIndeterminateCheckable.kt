/*
 * Adds a tri-state setter and getter on top of the platform Checkable contract.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.indeterminatecheckbox

import android.widget.Checkable

interface MBIndeterminateCheckable : Checkable {

    fun setState(state: MBCheckboxState)

    fun getState(): MBCheckboxState

}
