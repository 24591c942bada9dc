/*
 * Gives Koin a factory for the area-surveillance view model. On each call it resolves a view
 * mapper, the geofence repository and a car provider from the scope and passes them to the
 * constructor in that order; definition parameters are not read.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.areasurveillance.GeofenceOnboardFunctionalityAreaSurveillanceViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeofenceOnboardFunctionalityAreaSurveillanceViewModelDefinition :
    Function2<Scope, DefinitionParameters, GeofenceOnboardFunctionalityAreaSurveillanceViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GeofenceOnboardFunctionalityAreaSurveillanceViewModel {
        // The explicit type arguments fix each lookup, so a constructor change needs a matching
        // edit here.
        return GeofenceOnboardFunctionalityAreaSurveillanceViewModel(
            scope.get<GeofenceOnboardViewMapper>(),
            scope.get<GeofenceOnboardRepository>(),
            scope.get<MyCarProvider>()
        )
    }
}
