/*
 * Gives Koin a factory for the violation-details view model. It resolves a view mapper, an address
 * repository, the geofence repository and a car provider from the scope and hands them to the
 * constructor; definition parameters are not read.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violationdetails.GeofenceOnboardViolationDetailsViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeofenceOnboardViolationDetailsViewModelDefinition :
    Function2<Scope, DefinitionParameters, GeofenceOnboardViolationDetailsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GeofenceOnboardViolationDetailsViewModel {
        // The address repository comes from the mymap data package rather than the geofence one,
        // so that package's Koin module must be loaded.
        return GeofenceOnboardViolationDetailsViewModel(
            scope.get<GeofenceOnboardViewMapper>(),
            scope.get<AddressRepository>(),
            scope.get<GeofenceOnboardRepository>(),
            scope.get<MyCarProvider>()
            )
    }
}
