/*
 * Koin factory for IndividualConsumptionViewModel, which gets five constructor dependencies from
 * the caller's scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.individualconsumption.IndividualConsumptionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IndividualConsumptionViewModelDefinition :
    Function2<Scope, DefinitionParameters, IndividualConsumptionViewModel> {
    /**
     * Every scope.get() takes its type from the matching constructor parameter, so reordering or
     * retyping that constructor changes what is resolved, and definitionParameters is never read.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): IndividualConsumptionViewModel =
        IndividualConsumptionViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
