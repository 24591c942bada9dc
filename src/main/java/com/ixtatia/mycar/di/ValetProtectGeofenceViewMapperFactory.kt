/*
 * Produces a ValetProtectGeofenceViewMapper for Koin, constructed with the Android Context that
 * Koin holds for the application.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectGeofenceViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValetProtectGeofenceViewMapperFactory :
    (Scope, DefinitionParameters) -> ValetProtectGeofenceViewMapper {
    /**
     * Every call constructs a separate mapper object.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ValetProtectGeofenceViewMapper =
        ValetProtectGeofenceViewMapper(scope.androidContext())
}
