/*
 * Koin definition function that creates WarningsViewModel from the MyCarProvider and the status
 * item repository resolved from the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.status.StatusItemRepository
import com.ixtatia.mycar.screen.leafpage.warnings.WarningsViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WarningsViewModelDefinition : (Scope, DefinitionParameters) -> WarningsViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): WarningsViewModel {
        val myCarProvider = scope.get<MyCarProvider>()
        // If either type has no Koin definition, get throws and no view model is created.
        val statusItemRepository = scope.get<StatusItemRepository>()
        return WarningsViewModel(myCarProvider, statusItemRepository)
    }
}
