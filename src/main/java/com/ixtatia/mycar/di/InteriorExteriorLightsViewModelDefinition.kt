/*
 * Creates an InteriorExteriorLightsViewModel for Koin from the provider, mapper and visibility
 * checker in the resolving scope, in the same shape as the digital-lights factory.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights.InteriorExteriorLightsViewMapper
import com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights.InteriorExteriorLightsViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InteriorExteriorLightsViewModelDefinition :
    Function2<Scope, DefinitionParameters, InteriorExteriorLightsViewModel> {
    /**
     * Each get call passes no qualifier and no parameters, so each type is looked up through its
     * unqualified binding.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = InteriorExteriorLightsViewModel(
        scope.get<MyCarProvider>(),
        scope.get<InteriorExteriorLightsViewMapper>(),
        scope.get<FeatureVisibilityChecker>()
    )
}
