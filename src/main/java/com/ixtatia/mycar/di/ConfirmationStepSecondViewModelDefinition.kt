/*
 * Koin definition function that builds ConfirmationStepSecondViewModel from a view mapper and the
 * MyCarProvider, both taken from the scope passed in by Koin.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepSecondViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepSecondViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfirmationStepSecondViewModelDefinition : (Scope, DefinitionParameters) -> ConfirmationStepSecondViewModel {

    /**
     * Matches Koin's definition signature, so the object itself can be passed wherever a
     * definition lambda of this shape is expected.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ConfirmationStepSecondViewModel {
        val confirmationStepSecondViewMapper = scope.get<ConfirmationStepSecondViewMapper>()
        val myCarProvider = scope.get<MyCarProvider>()
        return ConfirmationStepSecondViewModel(
            confirmationStepSecondViewMapper,
            myCarProvider
        )
    }
}
