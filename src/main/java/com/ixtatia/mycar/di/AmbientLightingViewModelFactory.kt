/*
 * Builds an AmbientLightingViewModel for Koin by resolving its three dependencies from the
 * requesting scope. AmbientLightingViewModelDefinition hands this object to scoped, so it runs
 * once per scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightingViewMapper
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightingViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AmbientLightingViewModelFactory : Function2<Scope, DefinitionParameters, AmbientLightingViewModel> {
    /**
     * The definition parameters are ignored, so every dependency must already be bound in the
     * scope, or Koin's get throws at creation time.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AmbientLightingViewModel {
        return AmbientLightingViewModel(
                scope.get<MyCarProvider>(),
                scope.get<AmbientLightingViewMapper>(),
                scope.get<FeatureVisibilityChecker>()
        )
    }
}
