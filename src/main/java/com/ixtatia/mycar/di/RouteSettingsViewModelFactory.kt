/*
 * Builds a RouteSettingsViewModel for Koin from its view mapper, MyCarProvider and
 * FeatureVisibilityChecker, all looked up in the requesting scope.
 * RouteSettingsViewModelDefinition registers this object as the scoped definition.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.routesettings.RouteSettingsViewMapper
import com.ixtatia.mycar.screen.leafpage.routesettings.RouteSettingsViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RouteSettingsViewModelFactory : Function2<Scope, DefinitionParameters, RouteSettingsViewModel> {
    /**
     * Ignores the definition parameters, so the result depends only on what the scope already
     * binds.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): RouteSettingsViewModel {
        return RouteSettingsViewModel(
                scope.get<RouteSettingsViewMapper>(),
                scope.get<MyCarProvider>(),
                scope.get<FeatureVisibilityChecker>()
        )
    }
}
