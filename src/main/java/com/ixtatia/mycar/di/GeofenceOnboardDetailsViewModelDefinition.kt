/*
 * Wires up the geofence onboarding details view model. invoke fetches the shared view mapper, the
 * geofencing helper, the onboarding repository and the car provider from the Koin scope and hands
 * them to the constructor.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areadetails.GeofenceOnboardDetailsViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeofenceOnboardDetailsViewModelDefinition :
        Function2<Scope, DefinitionParameters, GeofenceOnboardDetailsViewModel> {
    /**
     * The argument order mirrors the constructor, and because all four types differ, a wrong order
     * fails to compile. Definition parameters are unused, and a missing binding makes scope.get
     * throw.
     */
    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): GeofenceOnboardDetailsViewModel =
            GeofenceOnboardDetailsViewModel(
                    scope.get<GeofenceOnboardViewMapper>(),
                    scope.get<GeofencingHelper>(),
                    scope.get<GeofenceOnboardRepository>(),
                    scope.get<MyCarProvider>()
            )
}
