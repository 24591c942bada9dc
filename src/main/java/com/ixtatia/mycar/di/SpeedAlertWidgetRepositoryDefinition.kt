/*
 * Koin factory that creates a SpeedAlertWidgetRepository, the one definition here that is not a
 * ViewModel, from three dependencies looked up in the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SpeedAlertWidgetRepositoryDefinition : Function2<Scope, DefinitionParameters, SpeedAlertWidgetRepository> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SpeedAlertWidgetRepository {
        // Each invocation constructs a new repository, and the runtime parameters passed as it are
        // never read.
        return SpeedAlertWidgetRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
