/*
 * Creates InteriorExteriorLightsViewMapper objects for Koin injection, passing the Android Context
 * that Koin was started with.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights.InteriorExteriorLightsViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InteriorExteriorLightsViewMapperFactory : (Scope, DefinitionParameters) -> InteriorExteriorLightsViewMapper {
    /**
     * Resolution must come after Koin startup registers the Context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InteriorExteriorLightsViewMapper =
        InteriorExteriorLightsViewMapper(scope.androidContext())
}
