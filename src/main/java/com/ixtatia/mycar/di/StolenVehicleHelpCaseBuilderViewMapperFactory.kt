/*
 * Supplies Koin with a StolenVehicleHelpCaseBuilderViewMapper constructed from the Android context
 * held by the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpCaseBuilderViewMapperFactory :
    Function2<Scope, DefinitionParameters, StolenVehicleHelpCaseBuilderViewMapper> {
    /**
     * Definition parameters are ignored, so injection sites cannot pass extra arguments to this
     * mapper.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ) = StolenVehicleHelpCaseBuilderViewMapper(scope.androidContext())
}
