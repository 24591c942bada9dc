/*
 * Creates StolenVehicleHelpLocalDataSource for Koin from two scope lookups, SharedPreferences and
 * MHelper; StolenVehicleHelpRepositoryFactory uses it as its local source.
 */
package com.ixtatia.mycar.di

import android.content.SharedPreferences
import com.ixtatia.mycar.data.local.StolenVehicleHelpLocalDataSource
import com.ixtatia.mycar.shared.helper.MHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpLocalDataSourceFactory : (Scope, DefinitionParameters) -> StolenVehicleHelpLocalDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StolenVehicleHelpLocalDataSource {
        // Arguments resolve in order, SharedPreferences first and then MHelper; a missing
        // definition for either stops creation with an exception.
        return StolenVehicleHelpLocalDataSource(
            scope.get<SharedPreferences>(),
            scope.get<MHelper>()
        )
    }
}
