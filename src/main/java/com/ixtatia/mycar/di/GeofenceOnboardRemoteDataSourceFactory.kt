/*
 * Supplies GeofenceOnboardRemoteDataSource to Koin; its constructor takes no arguments, so nothing
 * is resolved from the scope and each invoke returns a fresh instance.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeofenceOnboardRemoteDataSourceFactory : (Scope, DefinitionParameters) -> GeofenceOnboardRemoteDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeofenceOnboardRemoteDataSource {
        return GeofenceOnboardRemoteDataSource()
    }
}
