/*
 * Provides RouteSettingsViewMapper to Koin, building it from the Android Context that the scope
 * resolves.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.routesettings.RouteSettingsViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RouteSettingsViewMapperFactory : (Scope, DefinitionParameters) -> RouteSettingsViewMapper {
    /**
     * A fresh instance results from every call to this function.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RouteSettingsViewMapper =
        RouteSettingsViewMapper(scope.androidContext())
}
