/*
 * A predicate that is true for any functionality whose id equals that of the functionality given
 * at construction.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository

import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel

internal class EditFunctionalityMatcher(
    private val updatedFunctionality: GeofenceOnboardFunctionalityModel,
) : (GeofenceOnboardFunctionalityModel) -> Boolean {
    /**
     * Only ids are compared, so the other fields may differ and it still matches.
     */
    override fun invoke(functionality: GeofenceOnboardFunctionalityModel) = functionality.id == updatedFunctionality.id
}
