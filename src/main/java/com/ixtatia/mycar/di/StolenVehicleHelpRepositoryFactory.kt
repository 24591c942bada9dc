/*
 * Assembles StolenVehicleHelpRepository for Koin from three scope lookups: the local and remote
 * stolen-vehicle data sources plus FeatureVisibilityChecker. Through the factories for those data
 * sources, resolving it also pulls in SharedPreferences and MHelper.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.data.local.StolenVehicleHelpLocalDataSource
import com.ixtatia.mycar.data.remote.StolenVehicleHelpRemoteDataSource
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpRepositoryFactory : (Scope, DefinitionParameters) -> StolenVehicleHelpRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StolenVehicleHelpRepository {
        // The positional order must match the constructor: local source, remote source, then the
        // visibility checker.
        return StolenVehicleHelpRepository(
            scope.get<StolenVehicleHelpLocalDataSource>(),
            scope.get<StolenVehicleHelpRemoteDataSource>(),
            scope.get<FeatureVisibilityChecker>()
        )
    }
}
