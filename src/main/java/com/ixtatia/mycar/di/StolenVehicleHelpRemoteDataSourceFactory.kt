/*
 * Provides StolenVehicleHelpRemoteDataSource to Koin, built around the MHelper resolved from the
 * scope; StolenVehicleHelpRepositoryFactory takes it as its remote source.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.remote.StolenVehicleHelpRemoteDataSource
import com.ixtatia.mycar.shared.helper.MHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpRemoteDataSourceFactory : (Scope, DefinitionParameters) -> StolenVehicleHelpRemoteDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StolenVehicleHelpRemoteDataSource {
        return StolenVehicleHelpRemoteDataSource(scope.get<MHelper>())
    }
}
