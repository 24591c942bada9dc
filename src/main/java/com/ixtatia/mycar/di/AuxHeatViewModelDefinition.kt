/*
 * Creates an AuxHeatViewModel from three dependencies taken from the Koin scope, passed in the
 * constructor's positional order: car provider, feature visibility checker, then view mapper.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatViewMapper
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuxHeatViewModelDefinition : Function2<Scope, DefinitionParameters, AuxHeatViewModel> {
    /**
     * Passed parameters are ignored. If any of the three types has no definition reachable from
     * the scope, Koin's get throws before the view model is built.
     */
    override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): AuxHeatViewModel = AuxHeatViewModel(
      scope.get<MyCarProvider>(),
      scope.get<FeatureVisibilityChecker>(),
      scope.get<AuxHeatViewMapper>()
    )
}
