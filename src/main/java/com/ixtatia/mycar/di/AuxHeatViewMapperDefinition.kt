/*
 * Constructs an AuxHeatViewMapper for Koin, handing it the Android context registered with the
 * container.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuxHeatViewMapperDefinition : Function2<Scope, DefinitionParameters, AuxHeatViewMapper> {
    /**
     * androidContext() throws if Koin was started without an Android context, so this definition
     * works only after that registration.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        AuxHeatViewMapper(scope.androidContext())
}
