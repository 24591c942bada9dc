/*
 * Builds an AppSwitcherViewModel for Koin by resolving its two collaborators from the scope and
 * passing them to the constructor in order.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.appswitcher.AppSwitcherItemRepository
import com.ixtatia.mycar.screen.home.items.appswitcher.dialog.AppSwitcherViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppSwitcherViewModelDefinition : (Scope, DefinitionParameters) -> AppSwitcherViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): AppSwitcherViewModel {
        // Each get resolves from the given scope and throws if no Koin definition matches the
        // type.
        val myCarProvider = scope.get<MyCarProvider>()
        val repository = scope.get<AppSwitcherItemRepository>()
        return AppSwitcherViewModel(myCarProvider, repository)
    }
}
