/*
 * Koin factory that builds HomeNavigationPageViewModel from four dependencies looked up in the
 * caller's scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.main.HomeNavigationPageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeNavigationPageViewModelDefinition : Function2<Scope, DefinitionParameters, HomeNavigationPageViewModel> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): HomeNavigationPageViewModel {
        // The four get() calls take their types from the constructor parameters in order, and the
        // runtime parameters passed as it are never read.
        return HomeNavigationPageViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
