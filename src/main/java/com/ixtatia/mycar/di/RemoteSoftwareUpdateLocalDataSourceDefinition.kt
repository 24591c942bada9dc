/*
 * Provides a RemoteSoftwareUpdateLocalDataSource backed by the SharedPreferences bound in Koin.
 * RemoteSoftwareUpdateRepositoryDefinition resolves this type as its local source.
 */
package com.ixtatia.mycar.di

import android.content.SharedPreferences
import com.ixtatia.mycar.data.local.RemoteSoftwareUpdateLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteSoftwareUpdateLocalDataSourceDefinition :
    (Scope, DefinitionParameters) -> RemoteSoftwareUpdateLocalDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteSoftwareUpdateLocalDataSource {
        // A SharedPreferences binding must exist. GeofenceOnboardRepositoryDefinition requests the
        // same type, so both get whatever that binding yields.
        val sharedPreferences = scope.get<SharedPreferences>()
        return RemoteSoftwareUpdateLocalDataSource(sharedPreferences)
    }
}
