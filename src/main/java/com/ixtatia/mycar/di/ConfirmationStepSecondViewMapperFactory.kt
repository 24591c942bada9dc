/*
 * Creates a ConfirmationStepSecondViewMapper for Koin from the scope's Android context alone.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepSecondViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfirmationStepSecondViewMapperFactory :
    Function2<Scope, DefinitionParameters, ConfirmationStepSecondViewMapper> {
    /**
     * androidContext() throws if Koin was started without an Android context, so this must run
     * only after that context is registered.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ) = ConfirmationStepSecondViewMapper(scope.androidContext())
}
