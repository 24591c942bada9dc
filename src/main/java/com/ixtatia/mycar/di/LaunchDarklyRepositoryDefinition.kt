/*
 * Supplies a LaunchDarklyRepository to Koin from two dependencies that the scope resolves by the
 * constructor's parameter types.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LaunchDarklyRepositoryDefinition : (Scope, DefinitionParameters) -> LaunchDarklyRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LaunchDarklyRepository {
        // Both argument types come only from the constructor signature, so both must be bound in
        // the container.
        return LaunchDarklyRepository(scope.get(), scope.get())
    }
}
