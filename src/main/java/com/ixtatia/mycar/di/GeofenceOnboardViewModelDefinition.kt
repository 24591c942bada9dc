/*
 * Creates the geofence areas view model. Like the details definition, it resolves the geofencing
 * helper in addition to the view mapper, onboarding repository and car provider.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areas.GeofenceOnboardViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeofenceOnboardViewModelDefinition :
        Function2<Scope, DefinitionParameters, GeofenceOnboardViewModel> {
    /**
     * The four lookups follow the constructor's parameter order, and the incoming parameters are
     * not consulted. Any type missing from the scope makes scope.get throw, so the view model is
     * never built half wired.
     */
    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): GeofenceOnboardViewModel =
            GeofenceOnboardViewModel(
                    scope.get<GeofenceOnboardViewMapper>(),
                    scope.get<GeofencingHelper>(),
                    scope.get<GeofenceOnboardRepository>(),
                    scope.get<MyCarProvider>()
            )
}
