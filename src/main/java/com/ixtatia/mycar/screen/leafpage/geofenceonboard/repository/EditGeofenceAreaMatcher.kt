/*
 * A predicate that is true for any area whose id equals that of the area given at construction.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository

import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel

internal class EditGeofenceAreaMatcher(
    private val updatedArea: GeofenceOnboardModel,
) : (GeofenceOnboardModel) -> Boolean {
    /**
     * Only ids are compared, so the other fields may differ.
     */
    override fun invoke(area: GeofenceOnboardModel) = area.id == updatedArea.id
}
