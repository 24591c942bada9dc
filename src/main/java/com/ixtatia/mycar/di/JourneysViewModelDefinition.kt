/*
 * Gives Koin a factory for JourneysViewModel, building it from five scope lookups and ignoring
 * definition parameters.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JourneysViewModelDefinition :
    Function2<Scope, DefinitionParameters, JourneysViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): JourneysViewModel {
        // The untyped get() calls take their types from the matching constructor parameters, so
        // changing those types changes what Koin resolves.
        return JourneysViewModel(
                scope.get(),
                scope.get<MyCarProvider>(),
                scope.get<FeatureService>(),
                scope.get(),
                scope.get()
        )
    }
}
