/*
 * Builds an AuxHeatDepartureViewMapper from the Android context that Koin holds in the given
 * scope, creating a new one on each call.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime.AuxHeatDepartureViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuxHeatDepartureViewMapperFactory {
    /**
     * Fails if no Android context was registered with Koin.
     */
    operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        AuxHeatDepartureViewMapper(scope.androidContext())
}
