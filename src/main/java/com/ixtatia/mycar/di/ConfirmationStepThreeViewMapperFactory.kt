/*
 * Koin factory for ConfirmationStepThreeViewMapper that injects just the Android context taken
 * from the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepThreeViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfirmationStepThreeViewMapperFactory :
    Function2<Scope, DefinitionParameters, ConfirmationStepThreeViewMapper> {
    /**
     * The definition parameters argument is ignored, so any parameters the caller supplies are
     * dropped.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ) = ConfirmationStepThreeViewMapper(scope.androidContext())
}
