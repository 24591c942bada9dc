/*
 * Supplies VehicleFinderViewMapper to Koin, each instance created with the Android Context the
 * scope provides.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.vehiclefinder.VehicleFinderViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleFinderViewMapperFactory : (Scope, DefinitionParameters) -> VehicleFinderViewMapper {
    /**
     * Construction happens anew on each invocation of this factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleFinderViewMapper =
        VehicleFinderViewMapper(scope.androidContext())
}
