/*
 * Toggle's checked state; null makes the dialog skip that update.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction

data class OneInteractionViewState(val actionButtonChecked: Boolean?)
