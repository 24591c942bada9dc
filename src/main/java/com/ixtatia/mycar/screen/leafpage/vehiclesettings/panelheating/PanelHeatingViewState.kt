/*
 * Carries the bulk toggle state; null leaves the dialog's switches untouched.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.panelheating

data class PanelHeatingViewState(val allSwitchToggled: Boolean?)
