/*
 * Gives Koin a factory for the violations-list view model. It resolves the same three dependencies
 * as the area-surveillance definition, a view mapper, the geofence repository and a car provider,
 * and builds a new instance on every call.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violations.GeofenceOnboardViolationsViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeofenceOnboardViolationsViewModelDefinition :
    Function2<Scope, DefinitionParameters, GeofenceOnboardViolationsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GeofenceOnboardViolationsViewModel {
        // Each get() fails if its type has no definition in the scope.
        return GeofenceOnboardViolationsViewModel(
            scope.get<GeofenceOnboardViewMapper>(),
            scope.get<GeofenceOnboardRepository>(),
            scope.get<MyCarProvider>()
        )
     }
}
