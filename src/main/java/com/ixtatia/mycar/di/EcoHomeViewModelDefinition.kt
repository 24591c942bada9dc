/*
 * Koin factory for EcoHomeViewModel, whose single dependency is looked up in the caller's scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.eco.EcoHomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EcoHomeViewModelDefinition :
    Function2<Scope, DefinitionParameters, EcoHomeViewModel> {
    /**
     * Koin throws if no definition matches the constructor parameter's type, and
     * definitionParameters is never read.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): EcoHomeViewModel =
        EcoHomeViewModel(
            scope.get()
        )
}
