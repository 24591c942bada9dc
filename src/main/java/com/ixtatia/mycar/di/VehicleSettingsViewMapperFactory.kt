/*
 * Creates VehicleSettingsViewMapper instances for Koin, passing the Android Context registered
 * when Koin started.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleSettingsViewMapperFactory : (Scope, DefinitionParameters) -> VehicleSettingsViewMapper {
    /**
     * Each call returns a newly constructed mapper for that Context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleSettingsViewMapper =
        VehicleSettingsViewMapper(scope.androidContext())
}
