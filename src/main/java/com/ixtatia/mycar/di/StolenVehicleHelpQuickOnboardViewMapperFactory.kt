/*
 * Creates a StolenVehicleHelpQuickOnboardViewMapper for Koin and passes it the Android context
 * from the resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding.StolenVehicleHelpQuickOnboardViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpQuickOnboardViewMapperFactory :
    Function2<Scope, DefinitionParameters, StolenVehicleHelpQuickOnboardViewMapper> {
    /**
     * Each call yields a new instance, and the definition parameters argument is never read.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ) = StolenVehicleHelpQuickOnboardViewMapper(scope.androidContext())
}
