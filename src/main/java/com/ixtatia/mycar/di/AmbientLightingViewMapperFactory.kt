/*
 * Creates an AmbientLightingViewMapper for Koin, passing it the Android Context taken from the
 * resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightingViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AmbientLightingViewMapperFactory : (Scope, DefinitionParameters) -> AmbientLightingViewMapper {
    /**
     * Every invocation constructs a new mapper instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AmbientLightingViewMapper =
        AmbientLightingViewMapper(scope.androidContext())
}
