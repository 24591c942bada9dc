/*
 * Builds a StatusItemRepository for Koin from a single dependency taken from the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.status.StatusItemRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StatusItemRepositoryFactory : (Scope, DefinitionParameters) -> StatusItemRepository {
    /**
     * The requested type is inferred from the constructor's one parameter.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        StatusItemRepository(scope.get())
}
