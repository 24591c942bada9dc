/*
 * Builds a SunroofViewMapper from the Koin scope's Android context, creating a new instance on
 * every call.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SunroofViewMapperFactory {
    /**
     * Fails if no Android context was registered with Koin.
     */
    operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        SunroofViewMapper(scope.androidContext())
}
