/*
 * Creates a DropOffActivateViewModel for Koin with a single dependency.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.AVPOffBoardChecksViewMapper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.activatedropoff.DropOffActivateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DropOffActivateViewModelDefinition : Function2<Scope, DefinitionParameters, DropOffActivateViewModel> {
    /**
     * It takes AVPOffBoardChecksViewMapper, the same mapper type the off-board checks view model
     * receives, rather than a mapper of its own type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DropOffActivateViewModel(
        scope.get<AVPOffBoardChecksViewMapper>()
    )
}
