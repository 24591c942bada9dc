/*
 * Builds RemoteKeyDeactivationRepository for Koin on top of a RemoteKeyDeactivationLocalDataSource
 * from the scope. That data source is the one RemoteKeyDeactivationLocalDataSourceFactory builds
 * from SharedPreferences, so this lookup chain ends at SharedPreferences.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.RemoteKeyDeactivationRepository
import com.ixtatia.mycar.data.local.RemoteKeyDeactivationLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteKeyDeactivationRepositoryFactory : (Scope, DefinitionParameters) -> RemoteKeyDeactivationRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteKeyDeactivationRepository {
        return RemoteKeyDeactivationRepository(scope.get<RemoteKeyDeactivationLocalDataSource>())
    }
}
