/*
 * Carries nullable fields for circle data (center, radius) and polygon data (vertex count and
 * positions) side by side, plus an integer sync status.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel

data class OnboardFence(
    val geofenceid: Int?,
    val name: String?,
    val fencetype: FenceType?,
    val center: Coordinates?,
    val radius: Int?,
    val verticescount: Int?,
    val verticespositions: List<Coordinates>?,
    val syncstatus: Int?,
    val isActive: Boolean?
)
