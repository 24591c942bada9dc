/*
 * Builds a StolenVehicleHelpTopRepository for Koin from four dependencies resolved in the calling
 * scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.stolenvehiclehelp.StolenVehicleHelpTopRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpTopRepositoryFactory :
    (Scope, DefinitionParameters) -> StolenVehicleHelpTopRepository {
    /**
     * The positional gets take their types from the order of the constructor parameters, and a
     * missing definition makes Koin throw here.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        StolenVehicleHelpTopRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
