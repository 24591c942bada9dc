/*
 * Creates a RemoteKeyDeactivationViewModel for Koin, resolving a mapper, a repository, a feature
 * visibility checker, a vehicle info checker and the car provider from the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.RemoteKeyDeactivationRepository
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDeactivationViewModel
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyViewMapper
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteKeyDeactivationViewModelDefinition :
    Function2<Scope, DefinitionParameters, RemoteKeyDeactivationViewModel> {
    /**
     * This needs a superset of the fallback view model's dependencies. Each of the five types must
     * be registered, or Koin's get throws when the view model is requested, and the caller's
     * DefinitionParameters are not used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RemoteKeyDeactivationViewModel(
        scope.get<RemoteKeyViewMapper>(),
        scope.get<RemoteKeyDeactivationRepository>(),
        scope.get<FeatureVisibilityChecker>(),
        scope.get<VehicleInfoChecker>(),
        scope.get<MyCarProvider>()
    )
}
