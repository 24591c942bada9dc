/*
 * Koin factory that builds PrecondViewModel from three dependencies looked up in the caller's
 * scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PrecondViewModelDefinition :
    Function2<Scope, DefinitionParameters, PrecondViewModel> {
    /**
     * Koin throws if any constructor parameter type has no definition, and definitionParameters is
     * never read.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): PrecondViewModel =
        PrecondViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
