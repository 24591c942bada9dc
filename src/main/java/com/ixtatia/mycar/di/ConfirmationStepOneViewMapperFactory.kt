/*
 * Koin definition function that creates a ConfirmationStepOneViewMapper and passes it only the
 * Android context registered with the Koin application.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepOneViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfirmationStepOneViewMapperFactory :
    Function2<Scope, DefinitionParameters, ConfirmationStepOneViewMapper> {
    /**
     * Each call constructs a fresh mapper; whether Koin reuses it depends on how this function is
     * registered.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ) = ConfirmationStepOneViewMapper(scope.androidContext())
}
