/*
 * Builds the functionality link view model for geofence onboarding from just two scope lookups:
 * the shared view mapper and the car provider.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalitylink.GeofenceOnboardFunctionalityLinkViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeofenceOnboardFunctionalityLinkViewModelDefinition :
        Function2<Scope, DefinitionParameters, GeofenceOnboardFunctionalityLinkViewModel> {
    /**
     * Unlike the edit and speed alert definitions, no repository is resolved here.
     * DefinitionParameters are ignored, so the result depends only on what the scope holds.
     */
    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): GeofenceOnboardFunctionalityLinkViewModel =
            GeofenceOnboardFunctionalityLinkViewModel(
                    scope.get<GeofenceOnboardViewMapper>(),
                    scope.get<MyCarProvider>()
            )
}
