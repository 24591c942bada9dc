/*
 * Serves as the Koin definition function for ConfirmationStepOneViewModel: it resolves a view
 * mapper, the MyCarProvider and the stolen vehicle help repository from the calling scope, then
 * hands them to the constructor.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepOneViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepOneViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfirmationStepOneViewModelDefinition : (Scope, DefinitionParameters) -> ConfirmationStepOneViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): ConfirmationStepOneViewModel {
        // Lookups run in this order, so a missing definition for the mapper stops creation before
        // the other two are resolved.
        val confirmationStepOneViewMapper = scope.get<ConfirmationStepOneViewMapper>()
        val myCarProvider = scope.get<MyCarProvider>()
        val stolenVehicleHelpRepository = scope.get<StolenVehicleHelpRepository>()
        return ConfirmationStepOneViewModel(
            confirmationStepOneViewMapper,
            myCarProvider,
            stolenVehicleHelpRepository
        )
    }
}
