/*
 * Koin definition function for VehicleDisplayStyleViewModel; besides the view mapper and
 * MyCarProvider it resolves a FeatureVisibilityChecker, and passes all three to the constructor in
 * that order.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle.VehicleDisplayStyleViewMapper
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle.VehicleDisplayStyleViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleDisplayStyleViewModelDefinition : (Scope, DefinitionParameters) -> VehicleDisplayStyleViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): VehicleDisplayStyleViewModel {
        val viewMapper = scope.get<VehicleDisplayStyleViewMapper>()
        val myCarProvider = scope.get<MyCarProvider>()
        // Resolved from the same scope as the other two, so the view model gets whatever that
        // scope's definition for the checker type yields.
        val featureVisibilityChecker = scope.get<FeatureVisibilityChecker>()
        return VehicleDisplayStyleViewModel(viewMapper, myCarProvider, featureVisibilityChecker)
    }
}
