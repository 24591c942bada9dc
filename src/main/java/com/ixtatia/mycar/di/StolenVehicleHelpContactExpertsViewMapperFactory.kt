/*
 * Koin definition function that creates a StolenVehicleHelpContactExpertsViewMapper with the
 * scope's Android context.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact.StolenVehicleHelpContactExpertsViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpContactExpertsViewMapperFactory :
    Function2<Scope, DefinitionParameters, StolenVehicleHelpContactExpertsViewMapper> {
    /**
     * androidContext() throws when Koin lacks an Android context, so resolution must happen after
     * the application context is registered.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ) = StolenVehicleHelpContactExpertsViewMapper(scope.androidContext())
}
