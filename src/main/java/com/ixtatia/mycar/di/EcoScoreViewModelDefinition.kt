/*
 * Koin factory that builds an EcoScoreViewModel from two dependencies looked up in the caller's
 * scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.eco.EcoScoreViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EcoScoreViewModelDefinition :
    Function2<Scope, DefinitionParameters, EcoScoreViewModel> {
    /**
     * Each get() resolves the type Kotlin infers from its constructor slot, and
     * definitionParameters is never read.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): EcoScoreViewModel =
        EcoScoreViewModel(
            scope.get(),
            scope.get()
        )
}
