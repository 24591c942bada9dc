/*
 * Builds a ValetProtectRepository for Koin, resolving its local source, remote source and
 * visibility checker from the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.ValetProtectRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValetProtectRepositoryFactory : (Scope, DefinitionParameters) -> ValetProtectRepository {
    /**
     * Each dependency is looked up by its declared parameter type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ValetProtectRepository(
            localDataSource = scope.get(),
            remoteDataSource = scope.get(),
            featureVisibilityChecker = scope.get(),
        )
}
