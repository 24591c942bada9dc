/*
 * Assembles a GeofenceOnboardRepository from a SharedPreferences instance and a
 * GeofenceOnboardRemoteDataSource, both taken from the Koin scope by explicit type.
 */
package com.ixtatia.mycar.di

import android.content.SharedPreferences
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRemoteDataSource
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeofenceOnboardRepositoryDefinition : (Scope, DefinitionParameters) -> GeofenceOnboardRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeofenceOnboardRepository {
        // The explicit type arguments pick the bindings, so SharedPreferences and
        // GeofenceOnboardRemoteDataSource must both be registered, or the lookup fails before the
        // repository is built.
        val sharedPreferences = scope.get<SharedPreferences>()
        val remoteDataSource = scope.get<GeofenceOnboardRemoteDataSource>()
        return GeofenceOnboardRepository(sharedPreferences, remoteDataSource)
    }
}
