/*
 * Provides the geofence onboarding speed alert view model to Koin by resolving the shared view
 * mapper, the onboarding repository and the car provider from the given scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.speedalert.GeofenceOnboardFunctionalitySpeedAlertViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeofenceOnboardFunctionalitySpeedAlertViewModelDefinition :
        Function2<Scope, DefinitionParameters, GeofenceOnboardFunctionalitySpeedAlertViewModel> {
    /**
     * Arguments are passed positionally in constructor order. An unregistered type makes scope.get
     * throw, so all three types must be declared in a module visible to this scope. The parameters
     * are unused.
     */
    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): GeofenceOnboardFunctionalitySpeedAlertViewModel =
            GeofenceOnboardFunctionalitySpeedAlertViewModel(
                    scope.get<GeofenceOnboardViewMapper>(),
                    scope.get<GeofenceOnboardRepository>(),
                    scope.get<MyCarProvider>()
            )
}
