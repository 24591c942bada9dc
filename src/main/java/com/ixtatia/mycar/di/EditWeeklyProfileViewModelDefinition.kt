/*
 * Koin factory for EditWeeklyProfileViewModel, whose constructor takes no arguments.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditWeeklyProfileViewModelDefinition :
    Function2<Scope, DefinitionParameters, EditWeeklyProfileViewModel> {
    /**
     * Neither the scope nor the definition parameters are read, so each call just creates a new
     * instance with nothing to resolve.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): EditWeeklyProfileViewModel =
        EditWeeklyProfileViewModel()
}
