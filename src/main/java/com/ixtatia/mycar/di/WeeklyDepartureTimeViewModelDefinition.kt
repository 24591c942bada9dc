/*
 * Koin factory for the departuretime2 DepartureTimeViewModel, a different class from the one
 * DepartureTimeViewModelDefinition builds, even though both share a simple name.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WeeklyDepartureTimeViewModelDefinition :
    Function2<Scope, DefinitionParameters, DepartureTimeViewModel> {
    /**
     * Its three arguments are resolved from the scope by constructor parameter type.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): DepartureTimeViewModel =
        DepartureTimeViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
