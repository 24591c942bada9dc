/*
 * Builds a VehicleSettingsViewModel for Koin by resolving its view mapper, MyCarProvider,
 * VehicleImageItemRepository and FeatureVisibilityChecker from the requesting scope.
 * VehicleSettingsViewModelDefinition supplies this object to scoped.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.vehicleimage.VehicleImageItemRepository
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsViewMapper
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleSettingsViewModelFactory : Function2<Scope, DefinitionParameters, VehicleSettingsViewModel> {
    /**
     * Definition parameters are ignored, and the four lookups run in argument order, so the first
     * missing binding throws before construction.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): VehicleSettingsViewModel {
        return VehicleSettingsViewModel(
                scope.get<VehicleSettingsViewMapper>(),
                scope.get<MyCarProvider>(),
                scope.get<VehicleImageItemRepository>(),
                scope.get<FeatureVisibilityChecker>()
        )
    }
}
