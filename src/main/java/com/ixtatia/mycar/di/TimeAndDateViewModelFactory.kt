/*
 * Builds a TimeAndDateViewModel for Koin by fetching MyCarProvider, its view mapper and
 * FeatureVisibilityChecker from the requesting scope and passing them in constructor order.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate.TimeAndDateViewMapper
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate.TimeAndDateViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimeAndDateViewModelFactory : Function2<Scope, DefinitionParameters, TimeAndDateViewModel> {
    /**
     * Definition parameters are never read. If any of the three types lacks a binding in the
     * scope, get throws and no view model is created.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TimeAndDateViewModel {
        return TimeAndDateViewModel(
                scope.get<MyCarProvider>(),
                scope.get<TimeAndDateViewMapper>(),
                scope.get<FeatureVisibilityChecker>()
        )
    }
}
