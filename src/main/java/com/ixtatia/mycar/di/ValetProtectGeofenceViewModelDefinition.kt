/*
 * Builds a ValetProtectGeofenceViewModel from its geofence view mapper, MyCarProvider and a
 * vehicle data source taken from the Koin scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectGeofenceViewMapper
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectGeofenceViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValetProtectGeofenceViewModelDefinition : Function2<Scope, DefinitionParameters, ValetProtectGeofenceViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters):
        ValetProtectGeofenceViewModel {
        val geofenceUiMapper = scope.get<ValetProtectGeofenceViewMapper>()
        val myCarProvider = scope.get<MyCarProvider>()
        // No VehicleDataProvider binding is requested. Instead, the instance bound as
        // VehicleStatusDelegate is cast, so that instance must also implement VehicleDataProvider
        // or this line throws ClassCastException.
        val vehicleDataProvider = scope.get<VehicleStatusDelegate>() as VehicleDataProvider
        return ValetProtectGeofenceViewModel(geofenceUiMapper, myCarProvider, vehicleDataProvider)
    }
}
