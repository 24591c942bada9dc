/*
 * Supplies the geofence area edit view model to Koin by resolving the view mapper, the onboarding
 * repository and the car provider from the scope each time invoke runs.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areaedit.GeofenceOnboardEditViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeofenceOnboardEditViewModelDefinition :
        Function2<Scope, DefinitionParameters, GeofenceOnboardEditViewModel> {
    /**
     * This takes the same mapper and repository types as the areas and details definitions but no
     * geofencing helper. The parameters argument is never read.
     */
    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): GeofenceOnboardEditViewModel =
            GeofenceOnboardEditViewModel(
                    scope.get<GeofenceOnboardViewMapper>(),
                    scope.get<GeofenceOnboardRepository>(),
                    scope.get<MyCarProvider>()
            )
}
