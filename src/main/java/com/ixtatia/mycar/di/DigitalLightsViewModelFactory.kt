/*
 * Creates a DigitalLightsViewModel for Koin from the provider, mapper and visibility checker found
 * in the resolving scope; DigitalLightsViewModelDeclaration registers this object as a scoped
 * definition.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.DigitalLightsViewMapper
import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.DigitalLightsViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DigitalLightsViewModelFactory :
    Function2<Scope, DefinitionParameters, DigitalLightsViewModel> {
    /**
     * Lookups run only when Koin invokes this, so a missing dependency shows up on the first
     * request for the view model.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = DigitalLightsViewModel(
        scope.get<MyCarProvider>(),
        scope.get<DigitalLightsViewMapper>(),
        scope.get<FeatureVisibilityChecker>()
    )
}
