/*
 * Builds a TirePressureViewMapper from the Android context held by the Koin scope, creating a new
 * one each call.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.tirepressure.TirePressureViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TirePressureViewMapperFactory {
    /**
     * Fails if no Android context was registered with Koin.
     */
    operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TirePressureViewMapper(scope.androidContext())
}
