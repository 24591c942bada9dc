/*
 * Builds a VehicleImageItemRepository for Koin from one dependency resolved in the calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.vehicleimage.VehicleImageItemRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleImageItemRepositoryFactory : (Scope, DefinitionParameters) -> VehicleImageItemRepository {
    /**
     * Resolution throws if that inferred type has no Koin definition.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        VehicleImageItemRepository(scope.get())
}
