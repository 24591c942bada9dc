/*
 * Builds a LicensePlateItemRepository for Koin from three scope lookups.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.licenseplate.LicensePlateItemRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LicensePlateItemRepositoryFactory : (Scope, DefinitionParameters) -> LicensePlateItemRepository {
    /**
     * The arguments are positional, so each get resolves the type of the constructor parameter at
     * its position.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        LicensePlateItemRepository(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
