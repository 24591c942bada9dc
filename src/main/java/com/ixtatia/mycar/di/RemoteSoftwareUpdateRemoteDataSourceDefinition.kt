/*
 * Provides a RemoteSoftwareUpdateRemoteDataSource built around the CarInfoHelper from the Koin
 * scope. RemoteSoftwareUpdateRepositoryDefinition requests this type as its remote source.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.remote.RemoteSoftwareUpdateRemoteDataSource
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteSoftwareUpdateRemoteDataSourceDefinition :
    (Scope, DefinitionParameters) -> RemoteSoftwareUpdateRemoteDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteSoftwareUpdateRemoteDataSource {
        // The explicit type argument fixes the lookup without relying on inference, and a missing
        // CarInfoHelper binding makes this definition fail.
        val carInfoHelper = scope.get<CarInfoHelper>()
        return RemoteSoftwareUpdateRemoteDataSource(carInfoHelper)
    }
}
