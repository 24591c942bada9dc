/*
 * Gives Koin a factory for SunroofViewModel, filling its five constructor slots from the scope by
 * the parameter types they fill and ignoring definition parameters.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SunroofViewModelDefinition :
    Function2<Scope, DefinitionParameters, SunroofViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SunroofViewModel {
        return SunroofViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
