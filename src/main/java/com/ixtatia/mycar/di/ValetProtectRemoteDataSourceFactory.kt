/*
 * Builds ValetProtectRemoteDataSource for Koin and hands it the CarInfoHelper resolved from the
 * scope, not the MHelper that the stolen-vehicle sources receive.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.remote.ValetProtectRemoteDataSource
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValetProtectRemoteDataSourceFactory : (Scope, DefinitionParameters) -> ValetProtectRemoteDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ValetProtectRemoteDataSource {
        return ValetProtectRemoteDataSource(scope.get<CarInfoHelper>())
    }
}
