/*
 * Builds a StolenVehicleHelpViewMapper for Koin from the scope's Android context.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpViewMapperFactory :
    Function2<Scope, DefinitionParameters, StolenVehicleHelpViewMapper> {
    /**
     * Parameters supplied at injection time are ignored, and a missing Android context makes
     * resolution fail.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ) = StolenVehicleHelpViewMapper(scope.androidContext())
}
