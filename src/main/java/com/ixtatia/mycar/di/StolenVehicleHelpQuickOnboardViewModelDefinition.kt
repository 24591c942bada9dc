/*
 * Supplies Koin with a StolenVehicleHelpQuickOnboardViewModel built from the repository, the quick
 * onboard view mapper and the MyCarProvider, each looked up in the scope that Koin passes when the
 * definition runs.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding.StolenVehicleHelpQuickOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding.StolenVehicleHelpQuickOnboardViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpQuickOnboardViewModelDefinition : (Scope, DefinitionParameters) -> StolenVehicleHelpQuickOnboardViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): StolenVehicleHelpQuickOnboardViewModel {
        // Any lookup with no matching Koin definition throws, and the view model is then not
        // created.
        val stolenVehicleHelpRepository = scope.get<StolenVehicleHelpRepository>()
        val stolenVehicleHelpQuickOnboardViewMapper = scope.get<StolenVehicleHelpQuickOnboardViewMapper>()
        val myCarProvider = scope.get<MyCarProvider>()
        return StolenVehicleHelpQuickOnboardViewModel(
            stolenVehicleHelpRepository,
            stolenVehicleHelpQuickOnboardViewMapper,
            myCarProvider
        )
    }
}
