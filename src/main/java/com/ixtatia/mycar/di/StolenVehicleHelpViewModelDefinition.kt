/*
 * Koin definition function for StolenVehicleHelpViewModel that resolves the stolen vehicle help
 * repository, this screen's view mapper and the MyCarProvider from the scope and constructs the
 * view model with them.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpViewModelDefinition :
    (Scope, DefinitionParameters) -> StolenVehicleHelpViewModel {

    /**
     * Each call constructs a new view model from whatever the scope returns for the three types.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): StolenVehicleHelpViewModel {
        val stolenVehicleHelpRepository = scope.get<StolenVehicleHelpRepository>()
        val stolenVehicleHelpViewMapper = scope.get<StolenVehicleHelpViewMapper>()
        val myCarProvider = scope.get<MyCarProvider>()
        return StolenVehicleHelpViewModel(
            stolenVehicleHelpRepository,
            stolenVehicleHelpViewMapper,
            myCarProvider
        )
    }
}
