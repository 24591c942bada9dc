/*
 * Builds a ChargingBreaksViewMapper from the scope's Android context, creating a new instance on
 * every invocation.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks.ChargingBreaksViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChargingBreaksViewMapperFactory {
    /**
     * Fails if no Android context was registered with Koin.
     */
    operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ChargingBreaksViewMapper(scope.androidContext())
}
