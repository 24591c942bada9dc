/*
 * Assembles a RemoteSoftwareUpdateRepository from a FeatureVisibilityChecker and the local and
 * remote update data sources, each resolved from the Koin scope. Those data-source lookups in turn
 * need the SharedPreferences and CarInfoHelper bindings used by their definitions in this package.
 * A failure anywhere along that chain stops the repository from being built.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.data.local.RemoteSoftwareUpdateLocalDataSource
import com.ixtatia.mycar.data.remote.RemoteSoftwareUpdateRemoteDataSource
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteSoftwareUpdateRepositoryDefinition :
    (Scope, DefinitionParameters) -> RemoteSoftwareUpdateRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteSoftwareUpdateRepository {
        val featureVisibilityChecker = scope.get<FeatureVisibilityChecker>()
        val localDataSource = scope.get<RemoteSoftwareUpdateLocalDataSource>()
        val remoteDataSource = scope.get<RemoteSoftwareUpdateRemoteDataSource>()
        // Arguments are passed as checker, local, then remote, matching the constructor's
        // parameter order.
        return RemoteSoftwareUpdateRepository(featureVisibilityChecker, localDataSource, remoteDataSource)
    }
}
