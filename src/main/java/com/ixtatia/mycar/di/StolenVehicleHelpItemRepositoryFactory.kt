/*
 * Builds a StolenVehicleHelpItemRepository for Koin from three dependencies resolved in the
 * calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.stolenvehiclehelp.StolenVehicleHelpItemRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpItemRepositoryFactory :
    (Scope, DefinitionParameters) -> StolenVehicleHelpItemRepository {
    /**
     * Each positional get infers its requested type from the matching constructor parameter.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        StolenVehicleHelpItemRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
