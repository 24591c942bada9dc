/*
 * Builds a ValetProtectViewModel from five dependencies resolved from the Koin scope: its view
 * mapper, ValetProtectRepository, a LocationProvider, DevicePositionLiveData and MyCarProvider.
 * ValetProtectRepository is also requested by the home and valet protect violation definitions.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectViewMapper
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * LocationProvider and DevicePositionLiveData come from the com.ixtatia.ris.enterprise.mymap
 * package. Their definitions must be loaded into the same Koin context, or resolution here throws.
 */
internal object ValetProtectViewModelDefinition : Function2<Scope, DefinitionParameters, ValetProtectViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters):
        ValetProtectViewModel {
        val valetProtectViewMapper = scope.get<ValetProtectViewMapper>()
        val valetProtectRepository = scope.get<ValetProtectRepository>()
        // Lookups run top to bottom, so if a mymap binding is missing, the mapper and repository
        // have already been resolved when the exception is thrown.
        val locationProvider = scope.get<LocationProvider>()
        val devicePositionLiveData = scope.get<DevicePositionLiveData>()
        val myCarProvider = scope.get<MyCarProvider>()

        // Arguments are positional and must follow ValetProtectViewModel's constructor order.
        return ValetProtectViewModel(
            valetProtectViewMapper,
            valetProtectRepository,
            locationProvider,
            devicePositionLiveData,
            myCarProvider
        )
    }
}
