/*
 * Holds what one violation row displays, plus the action run when the row is tapped.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violations

import androidx.annotation.DrawableRes

data class GeofenceOnboardViolationConfig(
    val id: Int,
    @DrawableRes val icon: Int,
    val title: String,
    val description: String,
    val onClicked: () -> Unit
)
