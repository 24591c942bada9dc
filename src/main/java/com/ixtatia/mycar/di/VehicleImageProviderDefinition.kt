/*
 * Koin definition that creates a VehicleImageProvider bound to the Android context registered with
 * Koin.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.vehicleimage.VehicleImageProvider
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VehicleImageProviderDefinition :
    Function2<Scope, DefinitionParameters, VehicleImageProvider> {
    /**
     * Parameters are ignored, and androidContext() throws when Koin was started without an Android
     * context.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) =
        VehicleImageProvider(
            context = scope.androidContext()
        )
}
