/*
 * Koin factory that builds the departuretime screen's DepartureTimeViewModel from three
 * dependencies looked up in the caller's scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DepartureTimeViewModelDefinition :
    Function2<Scope, DefinitionParameters, DepartureTimeViewModel> {
    /**
     * Each scope.get() takes its type from the matching constructor parameter, and
     * definitionParameters is never read.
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
