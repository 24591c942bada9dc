/*
 * Describes one selectable functionality row: its icon, texts, selection state and tap action.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalitylink

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityType

/**
 * Equality covers every field, including onClicked, and the adapter's content diff relies on that.
 */
data class GeofenceOnboardFunctionalityItemConfig(
        @DrawableRes val icon: Int,
        val title: String,
        val description: String,
        val isSelected: Boolean,
        val functionalityType: GeofenceOnboardFunctionalityType,
        val onClicked: () -> Unit
)
