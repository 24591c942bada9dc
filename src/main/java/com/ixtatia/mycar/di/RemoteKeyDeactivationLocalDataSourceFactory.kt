/*
 * Creates RemoteKeyDeactivationLocalDataSource for Koin over the scope's SharedPreferences;
 * RemoteKeyDeactivationRepositoryFactory asks the scope for this type in turn.
 */
package com.ixtatia.mycar.di

import android.content.SharedPreferences
import com.ixtatia.mycar.data.local.RemoteKeyDeactivationLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteKeyDeactivationLocalDataSourceFactory : (Scope, DefinitionParameters) -> RemoteKeyDeactivationLocalDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteKeyDeactivationLocalDataSource {
        // Resolution throws here if SharedPreferences is not defined for this scope.
        return RemoteKeyDeactivationLocalDataSource(scope.get<SharedPreferences>())
    }
}
