/*
 * Builds a RemoteKeyDeactivationFallbackViewModel for Koin from a feature visibility checker and
 * the car provider, both fetched from the scope by type.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDeactivationFallbackViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteKeyDeactivationFallbackViewModelDefinition :
    Function2<Scope, DefinitionParameters, RemoteKeyDeactivationFallbackViewModel> {
    /**
     * Unlike the main remote key deactivation definition, this one resolves no mapper, repository
     * or vehicle info checker, so only these two registrations must exist.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        RemoteKeyDeactivationFallbackViewModel(
            scope.get<FeatureVisibilityChecker>(),
            scope.get<MyCarProvider>()
        )
}
