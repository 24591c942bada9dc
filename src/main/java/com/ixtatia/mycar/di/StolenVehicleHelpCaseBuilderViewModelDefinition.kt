/*
 * Koin definition function for StolenVehicleHelpCaseBuilderViewModel: it resolves the stolen
 * vehicle help repository, the case builder view mapper and the MyCarProvider from the scope, in
 * that order, and passes them to the constructor.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpCaseBuilderViewModelDefinition :
    (Scope, DefinitionParameters) -> StolenVehicleHelpCaseBuilderViewModel {

    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): StolenVehicleHelpCaseBuilderViewModel {
        // The same repository type is resolved by the other stolen vehicle help definitions;
        // whether they get one instance depends on how that type is registered with Koin.
        val stolenVehicleHelpRepository = scope.get<StolenVehicleHelpRepository>()
        val stolenVehicleHelpCaseBuilderViewMapper =
            scope.get<StolenVehicleHelpCaseBuilderViewMapper>()
        val myCarProvider = scope.get<MyCarProvider>()
        return StolenVehicleHelpCaseBuilderViewModel(
            stolenVehicleHelpRepository,
            stolenVehicleHelpCaseBuilderViewMapper,
            myCarProvider
        )
    }
}
