/*
 * Koin factory that builds WltpInfoViewModel from three dependencies looked up in the caller's
 * scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.individualconsumption.WltpInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WltpInfoViewModelDefinition :
    Function2<Scope, DefinitionParameters, WltpInfoViewModel> {
    /**
     * definitionParameters is never read, and Koin throws during resolution if any constructor
     * parameter type has no definition.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): WltpInfoViewModel =
        WltpInfoViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
