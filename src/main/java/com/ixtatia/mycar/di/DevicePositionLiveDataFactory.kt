/*
 * Creates DevicePositionLiveData for Koin injection, wiring in the LocationProvider resolved from
 * the scope passed to invoke.
 */
package com.ixtatia.mycar.di

import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DevicePositionLiveDataFactory : (Scope, DefinitionParameters) -> DevicePositionLiveData {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DevicePositionLiveData {
        // Resolution fails at this call if the scope has no LocationProvider definition.
        return DevicePositionLiveData(scope.get<LocationProvider>())
    }
}
