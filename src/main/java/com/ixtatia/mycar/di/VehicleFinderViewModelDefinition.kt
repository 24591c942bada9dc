/*
 * Builds VehicleFinderViewModel for Koin from a view mapper, the MyCarProvider, an MHelper, a
 * location provider and a vehicle status source, each resolved from the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.vehiclefinder.VehicleFinderViewMapper
import com.ixtatia.mycar.screen.leafpage.vehiclefinder.VehicleFinderViewModel
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleFinderViewModelDefinition : (Scope, DefinitionParameters) -> VehicleFinderViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): VehicleFinderViewModel {
        VehicleFinderViewModel.Companion
        val viewMapper = scope.get<VehicleFinderViewMapper>()
        val myCarProvider = scope.get<MyCarProvider>()
        val helper = scope.get<MHelper>()
        val locationProvider = scope.get<LocationProvider>()
        // The scope is asked for a VehicleStatusDelegate and the result is cast to
        // VehicleDataProvider, so the registered implementation must be both; otherwise this
        // throws ClassCastException and no view model is built.
        val vehicleStatusProvider = scope.get<VehicleStatusDelegate>() as VehicleDataProvider
        return VehicleFinderViewModel(viewMapper, myCarProvider, helper, locationProvider, vehicleStatusProvider)
    }
}
