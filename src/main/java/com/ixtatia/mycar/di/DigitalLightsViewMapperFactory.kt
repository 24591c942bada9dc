/*
 * Supplies DigitalLightsViewMapper instances to Koin, each constructed with the Android Context
 * that Koin exposes through the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.DigitalLightsViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DigitalLightsViewMapperFactory : (Scope, DefinitionParameters) -> DigitalLightsViewMapper {
    /**
     * Context lookup fails if Koin started without one.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DigitalLightsViewMapper =
        DigitalLightsViewMapper(scope.androidContext())
}
